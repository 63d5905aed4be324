/*
 * Abstracts the boot-relative clock, so measured durations don't change when the wall clock is
 * changed.
 */
package app.time

/** The time since boot, in milliseconds. */
interface Clock {
    fun elapsedRealtime(): Long
}
