/*
 * Splits long strings into numbered 2000-character chunks and writes each to Logcat, at debug
 * level for printChunked and traceChunked and at error level for errorChunked. All output depends
 * on the enabled flag, which starts false.
 */
package com.renlabex.framework.util.util;

import android.util.Log;

public class LogUtil {
    /**
     * While this is false, every method returns before touching its string, so even a null
     * argument causes no error; when it is true, a null string throws NullPointerException.
     */
    static private boolean enabled = false;
    static private int maxChunkLength = 2000;

    public static void logWithDefaultTag(String s) {
        String tag = "LogUtil";
        printChunked(tag, s);
    }

    public static void printChunked(String tag, String s) {
        if (!enabled) return;
        int length = s.length();
        int startIndex = 0;
        int endIndex = maxChunkLength;
        // Each chunk's tag is the given tag plus its index. Example: 4500 characters with tag "T"
        // go out as T0 [0,2000), T1 [2000,4000) and T2 [4000,4500). At most 100 chunks are
        // written, so text past 200000 characters is dropped.
        for (int i = 0; i < 100; ++i) {
            if (length <= endIndex) {
                Log.d(tag + i, s.substring(startIndex, length));
                return;
            }
            Log.d(tag + i, s.substring(startIndex, endIndex));
            startIndex = endIndex;
            endIndex += maxChunkLength;
        }
    }

    public static void errorChunked(String tag, String s) {
        if (!enabled) return;
        int length = s.length();
        int startIndex = 0;
        int endIndex = maxChunkLength;
        for (int i = 0; i < 100; ++i) {
            // Uses the same chunking as printChunked, logged at error level.
            if (length <= endIndex) {
                Log.e(tag + i, s.substring(startIndex, length));
                return;
            }
            Log.e(tag + i, s.substring(startIndex, endIndex));
            startIndex = endIndex;
            endIndex += maxChunkLength;
        }
    }

    public static void traceChunked(String tag, String s) {
        if (!enabled) return;
        int length = s.length();
        int startIndex = 0;
        int endIndex = maxChunkLength;
        for (int i = 0; i < 100; ++i) {
            if (length <= endIndex) {
                Log.d(tag + i, s.substring(startIndex, length));
                return;
            }
            Log.d(tag + i, s.substring(startIndex, endIndex));
            startIndex = endIndex;
            endIndex += maxChunkLength;
        }
    }
}
