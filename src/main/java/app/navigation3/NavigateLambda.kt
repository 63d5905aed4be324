/*
 * Adapts a callback into a one-argument function whose kind picks the conversion: kind 0 passes a
 * NavOptionsBuilder through, and any other kind parses a string into a Long first.
 */
package app.navigation3

import androidx.navigation.NavOptionsBuilder


class NavigateLambda(
    val kind: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val navOptions = value as NavOptionsBuilder
                callback.invoke(navOptions)
                Unit
            }
            1 -> {
                val url = value as String
                // toLong throws NumberFormatException for text that is not a decimal long, such as
                // "12a".
                callback.invoke(url.toLong())
                Unit
            }
            else -> {
                val url = value as String
                callback.invoke(url.toLong())
                Unit
            }
        }
    }
}
