/*
 * Null-tolerant string checks: isEmpty treats null and zero length alike, isNotEmpty negates it,
 * isUrl defers to Android's URLUtil, and bytesToString returns null for null bytes.
 */
package com.renlabex.framework.util.util;

import android.webkit.URLUtil;

import java.nio.charset.Charset;

/**
 * Small string checks.
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** An http:// or https:// address. */
    public static boolean isUrl(String text) {
        return URLUtil.isNetworkUrl(text);
    }

    public static String bytesToString(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }
}
