/*
 * Minimal setter and getter interfaces for state holders of int and float values.
 */
package state

/** A state holding an int. */
interface IntTracker {
    fun setIntValue(value: Int)
}

/** A state holding a float. */
interface OffsetTracker {
    fun getFloatValue(): Float

    fun setFloatValue(value: Float)
}
