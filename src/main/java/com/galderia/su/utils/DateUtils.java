package com.galderia.su.utils;

import android.text.TextUtils;

import com.renlabex.framework.util.util.DateUtil;

/**
 * Dates as the visitor list shows them.
 */
public class DateUtils {

    public static final String DAY_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /** Today as "yyyy-MM-dd". */
    public static String getTodayDate() {
        return DateUtil.format(System.currentTimeMillis(), DAY_PATTERN);
    }

    /**
     * A time in milliseconds, given as text, in pattern ("yyyy-MM-dd HH:mm" when null); "" when
     * the text is no number.
     */
    public static String formatTimestamp(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return DateUtil.format(Long.parseLong(millis.trim()), pattern == null ? TIME_PATTERN : pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
