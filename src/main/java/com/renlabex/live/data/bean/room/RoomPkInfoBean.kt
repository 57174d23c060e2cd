/*
 * Holds one PK match between a creator room and a receiver room: each side's identity, avatar,
 * score and decoration URLs, plus the status, record and gift ids, and the create, update and end
 * times. fastjson builds it through the annotated constructor, and Serializable lets it go through
 * Java serialization.
 */
package com.renlabex.live.data.bean.room

import com.alibaba.fastjson.annotation.JSONCreator
import java.io.Serializable

/**
 * Kotlin callers must pass every avatar, number and nick string because those have no defaults,
 * while numeric fields default to zero and decoration URLs to null.
 */
data class RoomPkInfoBean @JSONCreator constructor(
    var createTime: Long = 0L,
    var creatorAvatar: String?,
    var creatorErBanNo: String?,
    var creatorNick: String?,
    var creatorRoomUid: Long = 0,
    var creatorUid: Long = 0,
    var giftId: Int = 0,
    var pkRecordId: Int = 0,
    var pkStatus: Int = 0,
    var receiverAvatar: String?,
    var receiverErBanNo: String?,
    var receiverNick: String?,
    var receiverRoomUid: Long = 0,
    var receiverUid: Long = 0,
    var creatorScore: Float = 0F,
    var receiverScore: Float = 0F,
    var updateTime: Long = 0L,
    var endTime: Long = 0L,
    var receiverHeadwearUrl: String? = null,
    var receiverPagUrl: String? = null,
    var receiverVggUrl: String? = null,

    var creatorHeadwearUrl: String? = null,
    var creatorPagUrl: String? = null,
    var creatorVggUrl: String? = null,
) : Serializable
