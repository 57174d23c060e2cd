/*
 * Lazily created singleton logger, created on the first getInstance call. Only logError writes
 * anything, to the Android error log under a fixed tag; the debug, info and warning methods drop
 * their message.
 */
package app.performance;

import android.util.Log;

class PerfLogger {
    private static PerfLogger instance;

    public static synchronized PerfLogger getInstance() {
        if (instance == null) {
            instance = new PerfLogger();
        }
        return instance;
    }
    private PerfLogger(){}

    void logDebug(String msg) {
    }

    void logInfo(String msg) {
    }

    void logError(String msg) {
        Log.e("FirebasePerformance", msg);
    }

    void logWarning(String msg) {
    }
}
