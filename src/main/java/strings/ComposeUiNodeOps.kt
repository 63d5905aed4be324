/*
 * A static factory for a StringBuilder that already holds some text.
 */
package strings

object ComposeUiNodeOps {
    /** A builder that starts with [start]. */
    @JvmStatic
    fun builderOf(start: String): StringBuilder = StringBuilder(start)
}
