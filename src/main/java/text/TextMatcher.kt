/*
 * Static substring test; any text contains an empty other, so that always matches.
 */
package text

/** kotlin.text's contains(other, ignoreCase): whether [text] holds [other]. */
object TextMatcher {
    @JvmStatic
    fun matches(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
