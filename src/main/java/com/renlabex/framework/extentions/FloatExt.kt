/*
 * Maps a null Float to 0f and leaves any other value unchanged.
 */
package com.renlabex.framework.extentions

fun Float?.toFloatOrZero(): Float {
    return this ?: 0f
}
