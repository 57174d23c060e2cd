/*
 * Formats a millisecond duration with TimeUtil.unitFormat: minutes and seconds below one hour, and
 * hours, minutes and seconds from one hour up.
 */
package com.renlabex.live.utils

import com.netease.nim.uikit.common.util.sys.TimeUtil

/**
 * 毫秒转 时分秒
 */
class DurationUtil {
    companion object {

        fun formatDuration(duration: Long): String {
            if (duration <= 0) {
                return "00:00"
            }
            val minute = (duration / 60000).toInt()
            val formatTime: String
            if (minute < 60) {
                val second = ((duration / 1000) % 60).toInt()
                formatTime =
                    TimeUtil.unitFormat(minute) + ":" + TimeUtil.unitFormat(second)
            } else {
                val hour = minute / 60
                // Caps at 100 hours. For example, 360,000,000 ms gives minute 6000 and hour 100,
                // so 99:59:59 is returned.
                if (hour > 99)
                    return "99:59:59"
                val minute_: Int = minute % 60
                // For example, 3,725,000 ms gives minute 62, hour 1 and minute_ 2, so second is
                // (3,725,000 − 3,600,000 − 120,000) / 1000 = 5.
                val second = ((duration - hour * 3600000 - minute_ * 60000) / 1000).toInt()
                formatTime = (TimeUtil.unitFormat(hour) + ":"
                        + TimeUtil.unitFormat(minute_) + ":"
                        + TimeUtil.unitFormat(second))
            }
            return formatTime
        }
    }
}
