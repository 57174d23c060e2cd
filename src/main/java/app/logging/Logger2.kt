package app.logging

/**
 * 自定义 Logger 封装类。
 *
 * 特性：
 * - 提供与 Android Log 类似的方法
 * - 使用 Kotlin object 单例模式
 * - 日志后端由 [LoggerConfig.backend] 决定
 * - 是否输出由 [LoggerConfig.enabled] 控制
 */
object Logger2 {

    fun verbose(tag: String, msg: String) {
        // Every method checks enabled first, so a disabled logger never reaches the backend.
        if (!LoggerConfig.enabled) return
        LoggerConfig.backend?.verbose(tag, msg)
    }
    fun error(tag: String, msg: String) {
        if (!LoggerConfig.enabled) return
        // A null throwable means only the message is logged.
        LoggerConfig.backend?.error(tag, msg,null)
    }

    fun errorWithThrowable(tag: String, msg: String, t: Throwable) {
        if (!LoggerConfig.enabled) return
        LoggerConfig.backend?.error(tag, msg, t)
    }

    /**
     * Throwable 打印，消息取自异常的 message（类似 Android Log.e(tag, msg, throwable)）
     * tag: 标签
     * t: 异常
     */
    fun errorThrowable(tag: String, t: Throwable) {
        if (!LoggerConfig.enabled) return
        // t.message may be null, which is why the backend's error accepts a nullable message.
        LoggerConfig.backend?.error(tag, t.message, t)
    }
    fun warn(tag: String, msg: String) {
        if (!LoggerConfig.enabled) return
        LoggerConfig.backend?.warn(tag,msg)
    }
    fun debug(tag: String, msg: String) {
        if (!LoggerConfig.enabled) return
        LoggerConfig.backend?.debug(tag,msg)
    }
}
