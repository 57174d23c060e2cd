/*
 * Holds one past fruit result with winner name and image, time and bets; every field defaults, so
 * a no-argument constructor exists.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class ResultHistory(
    var winFruitName: String? = null,
    var winFruitImg: String? = null,
    var createTime: Long = 0,
    var list: MutableList<FruitBet>? = null
) : Serializable
