/*
 * Static equality check in which two nulls are equal and a single null never matches.
 */
package text

/** kotlin.text's String.equals(other, ignoreCase), for Java callers. */
object StringChecks {
    @JvmStatic
    fun areEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
