/*
 * Turns the mall's ApproachBean records into mutable rows that the mall list and its view model
 * read and change. fromApproaches copies each bean field by field. It works out the displayed
 * price and the discount flag from the bean's discount value, and it stamps the requested list
 * type onto the row. The is-prefixed properties give the same flags to code that reads them by
 * those names, and isSelected writes back into selected.
 */
package com.renlabex.live.ui.page.mall

import com.renlabex.live.data.bean.ApproachBean

class ApproachItem {
    var approachId: Int = 0
    var listType: Int = 0
    var approachName: String? = null
    var picUrl: String? = null
    var hasPagPic: Boolean = false
    var pagUrl: String? = null
    var hasVapPic: Boolean = false
    var vapUrl: String? = null
    var vggUrl: String? = null
    var purse: Int = 0
    var type: Int = 0
    var effectiveTime: String? = null
    var daysRemaining: String? = null
    var currentPrice: Int = 0
    var goldPrice: Int = 0
    var hasDiscount: Boolean = false
    var selected: Boolean = false
    /**
     * Set to the same value as listType when the row is built from a bean.
     */
    var viewType: Int = 0
    var extraCount: Int = 0
    var allowPurse: Boolean = false

    // The names the mall screen reads these flags by.
    var isSelected: Boolean
        get() = selected
        /**
         * Kotlin would name this setter setSelected, and the selected property already has that
         * JVM setter, so the explicit name keeps the two signatures apart.
         */
        @JvmName("setIsSelected") set(value) { selected = value }
    val isPurse: Int get() = purse
    val isAllowPurse: Boolean get() = allowPurse
    val isHasPagPic: Boolean get() = hasPagPic
    val isHasVapPic: Boolean get() = hasVapPic

    companion object Factory {
        /**
         * Each branch of the when blocks below reads the same bean field. This means approachId
         * and approachName come out the same for every listType, which defaults to 2.
         */
        fun fromApproaches(approachList: List<ApproachBean>,listType: Int=2): List<ApproachItem> {
            return approachList.map { ApproachItem().let { approachItem ->
                approachItem.approachId = when (listType) {
                    2 -> it.approachId
                    0,-> it.approachId
                    else -> it.approachId
                }

                approachItem.approachName = when (listType) {
                    2 -> it.approachName
                    0,-> it.approachName
                    else -> it.approachName
                }
                approachItem.listType = listType
                approachItem.viewType = listType
                approachItem.picUrl = it.picUrl
                approachItem.vggUrl = it.vggUrl

                approachItem.hasPagPic = it.hasPagPic
                approachItem.pagUrl = it.pagUrl

                approachItem.hasVapPic = it.hasVapPic
                approachItem.vapUrl = it.vapUrl

                approachItem.purse = it.isPurse
                approachItem.type = it.type
                approachItem.effectiveTime = it.effectiveTime.toString()
                approachItem.daysRemaining = it.daysRemaining.toString()
                // If discountGold is 0 and goldPrice is 500, currentPrice is 500 and hasDiscount
                // is false. If discountGold is 300, currentPrice is 300 and hasDiscount is true,
                // while goldPrice stays 500.
                approachItem.currentPrice = if (it.discountGold == 0) it.goldPrice else it.discountGold
                approachItem.goldPrice = it.goldPrice
                approachItem.hasDiscount = it.discountGold != 0
                approachItem.allowPurse=it.allowPurse
                approachItem
            }
            }.toList()
        }
    }
    /**
     * Gives only the name, the pag flag and the pag URL between equals signs, for example
     * =Rose,true,u=.
     */
    override fun toString(): String {
        return "=$approachName,$hasPagPic,$pagUrl="
    }
}
