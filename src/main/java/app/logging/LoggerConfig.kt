package app.logging

/**
 * Logger 配置。
 *
 * - [enabled]: 是否启用日志（默认关闭）
 * - [backend]: 日志后端（固定为 Android Log，不可更换）
 */
object LoggerConfig {
    /**
     * 是否启用日志。默认关闭。
     */
    var enabled: Boolean = false
        /**
         * Only code inside LoggerConfig can change this flag; Logger2 reads it before every call.
         */
        private set

    /**
     * 日志后端（固定为 Android Log，不可更换）。
     */
    var backend: LogBackend? = AndroidLogBackend()
      private set
}
