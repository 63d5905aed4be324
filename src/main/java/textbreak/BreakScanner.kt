/*
 * Pairs a text with the break iterator that walks it, and guards offsets before lookups.
 */
package textbreak

import java.text.BreakIterator

/** Walks the words of a text (Compose's WordIterator). */
class BreakScanner(private val text: CharSequence, @JvmField val iterator: BreakIterator) {
    /** Checks that [offset] lies inside the text. */
    fun checkOffset(offset: Int) {
        // Both ends are inclusive: a 5-character text accepts 0 through 5, and 6 throws
        // IllegalArgumentException.
        require(offset in 0..text.length) { "Invalid offset: $offset. Valid range is [0 , ${text.length}]" }
    }
}
