/*
 * Routes info and error lines to LogUtil with a tag taken from the caller; tag accepts a ready
 * string, a class, or any object. Both error overloads and logException end in LogUtil.error.
 */
package com.renlabex.framework.util.util.log;

import com.renlabex.framework.util.LogUtil;

/**
 * Logging under the name of the object or class that writes; goes to LogUtil.
 */
public class AppLog {

    public static void logMessage(Object owner, String message) {
        LogUtil.info(tag(owner), message);
    }

    public static void info(Object owner, String format, Object... args) {
        LogUtil.info(tag(owner), String.format(format, args));
    }

    public static void logException(Object owner, Throwable throwable) {
        LogUtil.error(tag(owner), String.valueOf(throwable), throwable);
    }

    public static void error(Object owner, Throwable throwable) {
        logException(owner, throwable);
    }

    public static void error(Object owner, String message) {
        LogUtil.error(tag(owner), message);
    }

    private static String tag(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }
        // Null falls back to AppLog itself; an instance yields its runtime class, so a subclass
        // logs under its own simple name.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner == null ? AppLog.class : owner.getClass();
        return type.getSimpleName();
    }
}
