package com.renlabex.live.data.bean.room

import java.io.Serializable

/**
 * @property winAvatar String
 * @property pkRecordId Int
 * @property receiverErBanNo Int
 * @property winUid Int
 * @property erBanNo Int
 * @property giftNum Int
 * @property gifUrl String
 */
data class RoomPkWinBean(
    var erBanNo: Int,
    var giftNum: Int,
    var gifUrl: String,
    var pkRecordId: Int,
    var receiverErBanNo: Int,
    var winAvatar: String,
    var winUid: Int,
) : Serializable
