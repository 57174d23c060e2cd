/*
 * Mutable, serializable record for one approach item: gold price and discount, remaining days and
 * time limit, and optional PAG, VAP and VGG animation URLs, each with its own presence flag.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

class ApproachBean : Serializable {
    var allowPurse: Boolean = false
    var approachId: Int = 0
    var approachName: String? = null
    var daysRemaining: Int = 0
    var discountGold: Int = 0
    var effectiveTime: Int = 0
    var goldPrice: Int = 0
    var hasPagPic: Boolean = false
    var hasVapPic: Boolean = false
    var hasVggPic: Boolean = false
    var isPurse: Int = 0
    var pagUrl: String? = null
    var picUrl: String? = null
    var timeLimit: Boolean = false
    var type: Int = 0
    var vapUrl: String? = null
    var vggUrl: String? = null
}
