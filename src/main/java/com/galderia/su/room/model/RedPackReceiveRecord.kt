/*
 * Holds a red pack's receive record: money, ids, sender fields, send and receiver counts, plus a
 * list of per-receiver RedPackReceiveDetail entries.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class RedPackReceiveRecord(
    var money: Int,
    var redenvelopId: Long,
    var receiveId: Long,
    var gender: Int,
    var avatar: String,
    var sendNick: String,
    var sendNum: Int,
    var receiverNum: Int,
    var detail: List<RedPackReceiveDetail>
) : Serializable
