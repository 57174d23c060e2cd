package com.renlabex.framework.util;

import android.content.Context;

/**
 * Log output is switched off; no method here writes anything.
 */
public class LogUtil {

    /**
     * Both info and verbose forward level 2 to helpers whose bodies are empty, so nothing is
     * written at any level.
     */
    public static void info(String tag, String msg) {
        logWithLevel(tag, msg, 2);
    }

    public static void debug(String tag, String msg) {
    }

    public static void error(String tag, String msg, Throwable tr) {
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void warn(String tag, String msg) {
    }

    public static void verbose(String tag, String msg) {
        printWithLevel(tag, msg, 2);
    }

    /** Called once at start; with output off there is nothing to set up. */
    public static void init(Context context) {
    }

    public static void setTag(String tag) {

    }

    public static void logWithLevel(String tag, String msg, int level) {

    }

    public static void printWithLevel(String tag, String msg, int level) {

    }
}
