/*
 * Holds one receiver's entry for a red pack: time, user, avatar and gold received.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class RedPackReceiveDetail(
    var receiverTime: Long,
    var userName: String,
    var headImg: String,
    var receiveGoldNum: Int
) : Serializable
