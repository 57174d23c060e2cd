/*
 * Holds three integer constants: enabled 1, disabled -1, default 0.
 */
package app.room.extras

object StatusCodes {
    val ENABLED_VALUE = 1
    
    val DISABLED_VALUE = -1
    
    val DEFAULT_VALUE = 0
}
