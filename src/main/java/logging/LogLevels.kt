/*
 * priorityOf returns the level unchanged, so 3 gives 3.
 */
package logging

/**
 * The log levels of the app's debug logging, 1 (error) to 5 (verbose): a message is logged when its
 * level's priority is within the level logged.
 */
object LogLevels {
    @JvmStatic
    fun priorityOf(level: Int): Int = level
}
