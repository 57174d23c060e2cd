/*
 * Long helpers that treat null as zero milliseconds, format through TimeUtils and split durations
 * into truncated whole units.
 */
package com.renlabex.framework.extentions

import com.blankj.utilcode.util.TimeUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Long?.formatDate():String{
    return TimeUtils.millis2String(this.orZero(),"yyyyMMdd")
}

fun Long?.orZero(): Long {
    return this ?: 0
}

fun Long?.isNotNullOrZero():Boolean{
    return !this.isNullOrZero()
}

fun Long?.isNull(): Boolean {
    return this == null
}

fun Long?.isNullOrZero(): Boolean {
    return this.isNull() || this != null && this == 0L
}

fun Long?.formatMinutesSeconds(): String {
    // With no hour field, 3,725,000 ms (1 h 2 min 5 s) prints as 02:05 in a whole-hour time zone.
    return TimeUtils.millis2String(this.orZero(), "mm:ss") ?: "00:00"
}

fun Long?.toWholeDays(): Long {
    // inWholeDays truncates, so 90,000,000 ms (25 h) gives 1; null gives 0.
    return this?.toDuration(DurationUnit.MILLISECONDS)?.inWholeDays.orZero()
}

fun Long?.toWholeHours(): Long {
    return this?.toDuration(DurationUnit.MILLISECONDS)?.inWholeHours.orZero()
}

fun Long?.toWholeMinutes(): Long {
    return this?.toDuration(DurationUnit.MILLISECONDS)?.inWholeMinutes.orZero()
}

fun Long?.toWholeSeconds(): Long {
    return this?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds.orZero()
}
