/*
 * Serializable holder pairing a list of first-recharge awards with an integer status.
 */
package com.galderia.su.ui.me.wallet.model

import java.io.Serializable

data class FirstUserAward(
    val awardList:List<FirstRechargeAward>,
    val status:Int
):Serializable
