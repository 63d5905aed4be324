/*
 * Declares a marker type for values that may be absent, and a single-method consumer of them that
 * can be written as a lambda.
 */
package app.consumer

import app.exam.ExamDefaults

/** A value that may be absent, as an [OptionalConsumer] takes it. */
interface Optional

/** Takes each value with the defaults it is read against. */
fun interface OptionalConsumer {
    fun accept(defaults: ExamDefaults, value: Optional)
}
