/*
 * Holds one clan application record: applicant id, identity fields, status code and creation and
 * update times, as a Serializable value.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

data class ClanApplyRecord(
        var unionId: Long,  //家族id
        var uid: Long, //userId
        var updateTime: Long,
        var createTime: Long,
        var applyStatus: Int,
        var id: Int,  //申请记录id
        var cardId: String,
        var phone: String,
        var realName: String,
        var remark: String
) : Serializable
