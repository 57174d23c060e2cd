/*
 * Holds one red pack as sent: sender, count, gold amount, room number, title and avatar, creation
 * time and type.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class RedPackRecordSend(
    var sendUid: Long,
    var sendName: String,
    var sendNum: Int,
    var goldNum: Int,
    var roomNo: Long,
    var roomTitle: String,
    var roomAvatar: String,
    var createTime: Long,
    var type: Int
) : Serializable
