package com.renlabex.framework.http_image.http;

import com.renlabex.framework.util.LogUtil;

/**
 * Debug log of the http and image code.
 */
public class HttpLogger {

    private static final String TAG = "HttpLogger";

    public static void d(String message) {
        LogUtil.debug(TAG, message);
    }
}
