package com.torsabex.bean.annotation

import androidx.annotation.IntDef

/**
 * IntDef restricts the game kind to H5 or NATIVE, and 0 matches neither constant.
 */
@IntDef(GameType.H5, GameType.NATIVE)
@Retention(AnnotationRetention.RUNTIME)
annotation class GameType {

    companion object {
        const val H5 = 1
        const val NATIVE = 2
    }
}
