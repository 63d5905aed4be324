/*
 * Single-method interface turning any value, null included, into text.
 */
package app.format

/** Turns a value into its text. */
fun interface Formatter {
    fun format(value: Any?): String
}
