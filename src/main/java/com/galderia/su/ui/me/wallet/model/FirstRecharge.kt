/*
 * Serializable first-recharge offer: prices, total gold, status code and awards.
 */
package com.galderia.su.ui.me.wallet.model

import java.io.Serializable

data class FirstRecharge(val buyPrice: Double, val totalGold: Int, val totalPrice:Double, val status: Int,   val awardList: List<FirstRechargeAward>) :
    Serializable {
}
