/*
 * Lint checks annotated Int values against these three layout constants, and since numbering
 * starts at 1, 0 matches none.
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(GameScreenSize.SQUARE, GameScreenSize.SIZE_750_1044, GameScreenSize.FULL_SCREEN)
@Retention(AnnotationRetention.RUNTIME)
annotation class GameScreenSize {

    companion object {
        const val SQUARE: Int = 1
        const val SIZE_750_1044 = 2 //750*1044
        const val FULL_SCREEN = 3
    }
}
