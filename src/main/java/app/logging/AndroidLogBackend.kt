/*
 * Forwards only error calls to Log.e with the given tag, message and throwable; verbose, debug and
 * warn do nothing.
 */
package app.logging

import android.util.Log

/**
 * Android Log 后端实现，仅输出 error 级别日志。
 */
class AndroidLogBackend : LogBackend {
    override fun verbose(tag: String, msg: String) {
    }

    override fun debug(tag: String, msg: String) {
    }

    override fun warn(tag: String, msg: String) {
    }

    override fun error(tag: String, msg: String?, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }
}
