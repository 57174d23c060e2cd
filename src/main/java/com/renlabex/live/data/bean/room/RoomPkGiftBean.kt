/*
 * Pairs a gold amount with a list of gift entries, serializable.
 */
package com.renlabex.live.data.bean.room

import com.torsabex.gift.GiftInfo
import java.io.Serializable

data class RoomPkGiftBean(
 var goldNum: Int,
 var gifts: List<GiftInfo>
):Serializable
