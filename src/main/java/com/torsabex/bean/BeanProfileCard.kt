/*
 * Holds one profile card's names, gold prices, image and animation URLs, and purse and time-limit
 * data, with all fields nullable and defaulted so a partial record still builds. Three derived
 * getters turn the price pair and the name variants into display values.
 */
package com.torsabex.bean

import com.utils.CommonInfoProvider
import com.renlabex.framework.extentions.isZero
import com.renlabex.framework.extentions.orEmpty
import com.renlabex.framework.extentions.orZero

/**
 *名片信息
 */
data class BeanProfileCard(
    //卡片记录id
    var cardId: Long? = 0,
    //名称
    var cardName: String? = "",
    var cardEnName: String? = "",//	英语名字
    var cardArName: String? = "",//	阿语名字
    //类型
    var type: Int? = 0,
    //金币价格
    var goldPrice: Int? = 0,
    //折扣金币价格
    var discountGold: Int? = 0,
    //装扮商城跳转链接
    var shopUrl: String? = "",
    //卡片图片地址
    var picUrl: String? = "",
    //是否有vgg动效
    var hasVggPic: Boolean? = false,
    //是否有pag动效
    var hasPagPic: Boolean? = false,
    //pag动效地址
    var pagUrl: String? = "",
    //是否有vap动效
    var hasVapPic: Boolean? = false,
    //vap动效地址
    var vapUrl: String? = "",
    //是否限时
    var isTimeLimit: Boolean? = false,
    //有效时间
    var effectiveTime: Int? = 0,
    //是否是钱包卡片
    var isPurse: Int? = 0,
    //剩余天数
    var daysRemaining: Int? = 0,
    //待获取天数
    var days: Int? = 0,
    //是否允许添加到钱包
    var allowPurse: Boolean? = false,
    var leftLevel: Int? = 0, //卡片等级剩余多少vip级数
    var markPic: String? = "",  //状态标签

    ) {
    /**
     * A zero discountGold means no discount. With goldPrice 100 and discountGold 80 the result is
     * 80; with discountGold 0 it is 100.
     */
    val finalPrice: Int
        get() = if (discountGold.isZero()) goldPrice.orZero() else discountGold.orZero()
    /**
     * Returns 0 when there is no discount so no struck-through price shows; with discountGold 80
     * it returns goldPrice, such as 100.
     */
    val originalPrice: Int
        get() = if (discountGold.isZero()) 0 else goldPrice.orZero()

    val showName: String
        get() {
            // The value from CommonInfoProvider.getUserToken() alone picks the Arabic name.
            return if (CommonInfoProvider.getUserToken().equals("ar")) {
                // Elvis falls back to the English name only when cardArName is null, so an empty
                // Arabic name is still returned.
                cardArName ?: cardEnName.orEmpty()
            } else {
                cardEnName.orEmpty()
            }
        }

}
