package com.galderia.su.ui.me.medal.model

import java.io.Serializable

/**
 * One user's medal claim; every field is non-null and needs a value.
 */
data class MedalRecord (
    var uid: Long,//用户id
    var erbanNo: Long,//用户编号
    var nick: String,//用户昵称
    var avatar: String,//用户头像
    var updateTime: Long //领取勋章的时间
) : Serializable
