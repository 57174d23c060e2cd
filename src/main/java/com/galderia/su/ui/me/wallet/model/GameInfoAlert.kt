/*
 * Serializable game prompt: image, link and status code.
 */
package com.galderia.su.ui.me.wallet.model

import java.io.Serializable

data class GameInfoAlert (val gameImg:String,val gameUrl:String,val status:Int): Serializable {
}
