/*
 * IntDef limits room kind to four constants numbered from 1, three mic variants and one game room.
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(RoomType.MIC_5, RoomType.MIC_10, RoomType.MIC_15, RoomType.GAME)
@Retention(AnnotationRetention.RUNTIME)
annotation class RoomType {

    companion object {
        const val MIC_5 = 1
        const val MIC_10 = 2
        const val MIC_15 = 3
        const val GAME = 4
    }
}
