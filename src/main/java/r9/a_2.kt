/*
 * Labels of up to 127 characters pass through unchanged; longer labels keep only their first 127
 * characters.
 */
package r9

/** androidx.tracing's section label: K cuts a label to the 127 characters a trace section takes. */
object a_2 {
    @JvmStatic
    fun K(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
