/*
 * Mutable serializable fruit entry with id, name, image string, status, rate and sequence number.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class FruitBean(
    var fruitProdId: Int,
    var fruitName: String,
    var fruitImg: String,
    var fruitStatus: Int,
    var fruitRate: Int,
    var seqNo: Int) : Serializable
