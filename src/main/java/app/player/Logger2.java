/*
 * Declares a logging contract in which every level or category takes the same pair: a format
 * string and varargs arguments. Because all signatures match, an implementation can send each
 * method through one shared formatting path and differ only in level or destination.
 */
package app.player;

public interface Logger2 {

    void logAssert(String format, Object... args);

    void logDebug(String format, Object... args);

    void logError(String format, Object... args);

    void logFatal(String format, Object... args);

    void logHint(String format, Object... args);

    void logLife(String format, Object... args);

    void logNotice(String format, Object... args);

    void logTrace(String format, Object... args);

    void logVerbose(String format, Object... args);

    void logWarn(String format, Object... args);

    void logJson(String format, Object... args);

    void logException(String format, Object... args);

    void logSystem(String format, Object... args);

    void logNested(String format, Object... args);

    void logTime(String format, Object... args);

    void logWrite(String format, Object... args);

    void logExtra(String format, Object... args);

    void logMessage(String format, Object... args);

    void logLine(String format, Object... args);

    void logGroup(String format, Object... args);

    void logQuiet(String format, Object... args);

    void logInfo(String format, Object... args);
}
