/*
 * Holds one red pack as received: sender uid, number, nick and avatar, gold received, receive
 * time, type and send count.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class RedPackRecordReceive(
    var sendUid: Long,
    var sendErbanNo: Long,
    var sendNick: String,
    var sendAvatar: String,
    var receiveGoldNum: Int,
    var receiveTime: Long,
    var type: Int,
    var sendNum: Int
) : Serializable
