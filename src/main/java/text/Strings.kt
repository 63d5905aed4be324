/*
 * Joins values with no separator; a call with no arguments gives an empty string.
 */
package text

/** String concatenation as compiled string templates call it: the parts in order, null as "null". */
object Strings {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
