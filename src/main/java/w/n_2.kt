/*
 * Example: b("Page ", 3, " of 9") returns "Page 3 of 9".
 */
package w

/** String concatenation of a text, an int and a text, as a message is built. */
object n_2 {
    @JvmStatic
    fun b(start: String, value: Int, end: String): String = start + value + end
}
