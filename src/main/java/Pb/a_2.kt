/*
 * Static Java entry points to roundToInt: NaN throws, and out-of-range values clamp to Int's
 * bounds.
 */
package Pb

import kotlin.math.roundToInt

/** kotlin.math: A and B are roundToInt of a Double and of a Float. */
object a_2 {
    @JvmStatic
    fun A(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun B(value: Float): Int = value.roundToInt()
}
