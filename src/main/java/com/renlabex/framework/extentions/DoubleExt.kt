/*
 * Maps a null Double to 0.0 and leaves any other value unchanged.
 */
package com.renlabex.framework.extentions

fun Double?.toDoubleOrZero(): Double {
    return this ?: 0.0
}
