/*
 * IntDef limits winner values to these three, and none of them is 0, so 0 is flagged.
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(BrabeZaWinner.RED, BrabeZaWinner.BLUE, BrabeZaWinner.DRAW)
@Retention(AnnotationRetention.RUNTIME)
annotation class BrabeZaWinner {

    companion object{
        const val RED = 1 //红队获胜
        const val BLUE = 2 //蓝队获胜
        const val DRAW = 3 //平局
    }
}
