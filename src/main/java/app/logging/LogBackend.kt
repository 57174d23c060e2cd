/*
 * Four-level logging contract; only error allows a null message and a null throwable.
 */
package app.logging

interface LogBackend {
    fun verbose(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun error(tag: String, msg: String?, throwable: Throwable?)
}
