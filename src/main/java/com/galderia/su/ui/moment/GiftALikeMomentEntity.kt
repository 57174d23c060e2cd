/*
 * Carries one user's profile fields, an optional picture URL and a gift count as a Serializable
 * value.
 */
package com.galderia.su.ui.moment

import java.io.Serializable

data class GiftALikeMomentEntity(

        val id: Int,

        val uid: Long,

        val avatar: String,
    
        val nick: String,

        val birth: Long,
    
        val gender: Int,

        val picUrl: String?,

        val giftNum: Int

) : Serializable
