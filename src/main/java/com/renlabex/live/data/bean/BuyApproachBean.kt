/*
 * Serializable record of one approach purchase, with buyer, gold total and use flag.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

class BuyApproachBean : Serializable {
    var approachDate: Int = 0
    var approachId: Int = 0
    var createTime: Long = 0
    var isUse: Int = 0
    var recordId: Int = 0
    var totalGoldNum: Int = 0
    var uid: Int = 0
}
