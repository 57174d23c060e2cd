/*
 * IntDef restricts room item kinds to tool, interactive or undefined, and lint flags any other
 * Int.
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(RoomFunItemType.TYPE_TOOL, RoomFunItemType.TYPE_INTERACTIVE, RoomFunItemType.TYPE_UNDEFINED)
@Retention(AnnotationRetention.RUNTIME)
annotation class RoomFunItemType {

    companion object {
        const val TYPE_TOOL = 0
        const val TYPE_INTERACTIVE = 1
        /**
         * Values 2 to 98 belong to no constant.
         */
        const val TYPE_UNDEFINED = 99
    }
}
