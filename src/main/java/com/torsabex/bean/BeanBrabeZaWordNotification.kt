package com.torsabex.bean

import com.torsabex.bean.annotation.BrabeZaWinner

/**
 * Every field is non-null. win holds a BrabeZaWinner value, unchecked by the compiler.
 */
data class BeanBrabeZaWordNotification(
    val kingSupportHeadwearPicUrl: String,
    val avatar: String,
    val giftValue: Int,
    val nick: String,
    val roomUid: Long,
    val roomNo: Long,
    val roomTitle: String,
    val uid: Long,
    @BrabeZaWinner val win: Int
)
