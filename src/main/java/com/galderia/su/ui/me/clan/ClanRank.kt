package com.galderia.su.ui.me.clan

import java.io.Serializable

/**
 * No field has a default, so every value, including rank, must be supplied.
 */
data class ClanRank(
    var id: Long,//公会id
    var unionErbanNo: Long,//公会ID
    var unionImage: String,//图标
    var unionName: String,//名字
    var remark: String,//简介
    var countryCode: String,//国家代码

    var concatDetail: String,
    var expLevel: Int,//等级
    var createUid: Long,//公会创建人uid
    var exp: Int,//经验值
    var totalGoldNum: Double,//余额
    var rank: Int
) : Serializable
