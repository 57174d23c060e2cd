/*
 * Mutable data class holding seven fields, with generated equals, hashCode and copy.
 */
package com.torsabex.room.bean

data class HistInfo(
    var histId: String,
    var uid: Long,
    var roomId: Long,
    var closeType: String,
    var rewardMoney: Long,
    var openTime: Long,
    var closeTime: Long
)
