/*
 * Links signDay and signNum to the SignAward earned; the medal URL may be null.
 */
package com.renlabex.live.ui.page.sign.model

import java.io.Serializable

data class  SignAwardRecord(var signMedalUrl:String? =null,
                            var signDay:Int,
                            val signNum:Int,
                            val award: SignAward) : Serializable
