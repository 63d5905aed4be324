/*
 * Wraps a kotlinx.serialization string format; decode reorders the arguments into the library's
 * strategy-first call, and malformed text throws there.
 */
package textformat

import kotlinx.serialization.DeserializationStrategy

/** A text format values are decoded from. */
class TextFormat(@JvmField val format: kotlinx.serialization.StringFormat) {
    fun decode(text: String, strategy: DeserializationStrategy<Any?>): Any? = format.decodeFromString(strategy, text)
}
