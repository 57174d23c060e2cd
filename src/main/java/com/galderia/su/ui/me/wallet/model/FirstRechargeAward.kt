/*
 * Serializable award item: picture, name, id, gold and type code.
 */
package com.galderia.su.ui.me.wallet.model

import java.io.Serializable

data class FirstRechargeAward(val picUrl:String, val name:String, val id:Long, val gold:Int, val type:Int) : Serializable {
}
