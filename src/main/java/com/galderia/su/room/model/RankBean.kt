/*
 * Serializable rank entry: profile fields, a creation time, and total input and output.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class RankBean (
    var nick:String ,
    var avatar:String ,
    var gender:Int ,
    var birth:Long ,
    var createTime:Long ,
    var totalInputNum:Long ,
    var totalOutputNum:Long

):Serializable
