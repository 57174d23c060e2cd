/*
 * Holds a user's purse balances: nullable Double amounts, an Int goldNum, Boolean flags and the
 * uid; no field has a default, so every constructor call must pass all of them.
 */
package com.torsabex.bean

data class BeanPurseInfo(
    var balanceNum: Double?,

    /**
     * 账户是否有金币
     */
    var balanceStatus: Boolean?,

    // 是否已经尝试过转换友钻
    var changeGoldStatus: Boolean?,

    // 充值金币数量(现有充值item过单推送专用)
    var chargeGoldNum: Double?,

    var currencyNum: Double?,//游戏币

    var depositNum: Double?,//账户保证金

    // 友钻
    var diamondNum: Double?,

    // 金豆相关
    var goldNum: Int?,
    var isFirstCharge: Boolean?,

    var mcoinNum: Double?,//美币

    //贵族爵位金币
    var nobleGoldNum: Double?,

    var uid: Long?
)
