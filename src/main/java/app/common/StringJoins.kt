/*
 * Static string helpers. concat and finish both use the value's string form, so a null value
 * appears as the text "null".
 */
package app.common

object StringJoins {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
