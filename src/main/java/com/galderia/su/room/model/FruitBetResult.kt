/*
 * Serializable record of one fruit bet's gold in, gold out, status and display data.
 */
package com.galderia.su.room.model

import java.io.Serializable

/**
 * Only fruitStatus has no default, so every caller must pass it.
 */
data class FruitBetResult(
    var createTime: Long = 0L,
    var fruitInputGold: Long = 0L,
    var fruitOutputGold: Long = 0L,
    var fruitProdId: Int = 0,
    var fruitRecordId: String?=null,
    var fruitStatus: Int,
    var fruitName: String?=null,
    var fruitImg: String?=null
): Serializable
