package com.renlabex.framework.util.util;

import com.renlabex.live.utils.DurationUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds: dates with a SimpleDateFormat pattern, durations as
 * minutes and seconds.
 */
public class DateUtil {

    /** The pattern that formats a duration as "mm:ss" in place of a date. */
    public static final String PATTERN_MIN_SEC = "min:sec";

    public static String format(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String format(long time, String pattern) {
        if (PATTERN_MIN_SEC.equals(pattern)) {
            return formatDuration(time);
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatTime(long time, String pattern) {
        return format(time, pattern);
    }

    /** A duration as "mm:ss", or "hh:mm:ss" from an hour up; 65000 gives "01:05". */
    public static String formatDuration(long millis) {
        return DurationUtil.Companion.formatDuration(millis);
    }
}
