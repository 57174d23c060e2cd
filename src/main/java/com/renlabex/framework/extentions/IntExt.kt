package com.renlabex.framework.extentions

import com.renlabex.framework.util.MyBaseUtils

fun Int?.dpToPx(): Int {
    return MyBaseUtils.scaleInt(this.orZero())
}

fun Int?.orZero(): Int {
    return this ?: 0
}

/** The same, in the call form the info-card list uses. */
@JvmName("orZeroOf")
fun orZero(value: Int?): Int = value.orZero()

fun Int?.isZero(): Boolean {
    return this.orZero() == 0
}

/**
 * Multiplying by a Long keeps large values from overflowing Int: 3,000,000 s gives 3,000,000,000
 * ms.
 */
fun Int?.toMillis(): Long {
    return this.orZero() * 1000L
}

fun Int?.toText(): String {
    return this.orZero().toString()
}
