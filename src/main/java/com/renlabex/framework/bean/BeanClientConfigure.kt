/*
 * Client configuration holder; its defaults let it be built with no arguments.
 */
package com.renlabex.framework.bean

data class BeanClientConfigure(

    /** 钻石兑换金币比率 */
    var diamondExchangeGoldRatio: Float = 0F,
    /** 禁止联系方式内容 */
    var banContactInfo: String = "",
)
