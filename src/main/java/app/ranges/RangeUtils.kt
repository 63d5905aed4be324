/*
 * Caps a value at a maximum; values at or below it pass unchanged.
 */
package app.ranges

object RangeUtils {
    @JvmStatic
    fun atMost(value: Double, maximum: Double): Double = value.coerceAtMost(maximum)
}
