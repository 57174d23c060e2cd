package com.renlabex.live.data.bean

import java.io.Serializable

//! 首页荣耀地位的数据
data class HomeRankTopBean(

    var uid: Long? = null,

    var avatar: String? = null,

    var roomAvatar: String? = null


) : Serializable
