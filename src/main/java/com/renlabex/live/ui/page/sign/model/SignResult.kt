/*
 * Result of a sign-in: turntable sequence number, signNum and the turntable award.
 */
package com.renlabex.live.ui.page.sign.model

import java.io.Serializable

data class SignResult( val turntableSeqNo: Int,
                       val signNum:Int,
                       val turntableAward:SignAward): Serializable
