/*
 * Describes one clan as a serializable record: its identity, name and image, member counts,
 * contact details, level and experience, creator, level expiry and unread messages.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

/**
 * levelValidDate is kept as a yyyy-MM-dd string, not a parsed date.
 */
data class ClanData(
    var createTime: Long,
    var id: Long,
    var unionErbanNo: Long,
    var unionImage: String,
    var unionName: String,
    var unionNum: Int,
    var totalNum: Int,
    var remark: String,
    var countryCode: String,
    var concatDetail: String,                //联系方式
    var expLevel: Int,
    var createUid: Long,                    //创建者uid
    var exp:Long,
    var totalExp:Long,
    var levelValidDate:String,              //星耀家族有效时间 ,格式yyyy-MM-dd
    var unreadCount: Int,                   //未读消息
) : Serializable
