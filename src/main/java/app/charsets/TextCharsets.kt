/*
 * Holds the charset the app uses for text by default, which is UTF-8.
 */
package app.charsets

object TextCharsets {
    @JvmField
    val DEFAULT: java.nio.charset.Charset = Charsets.UTF_8
}
