/*
 * Turns two raw boundary lookups into checked and unchecked queries. The checked ones return a raw
 * boundary only when another raw boundary follows it in the same direction, and return -1
 * otherwise. The unchecked ones pass the raw result through unchanged.
 */
package app.ui2

import androidx.compose.ui.platform.AccessibilityIterators
import app.text.TextBoundaryIterator
import java.util.Locale

abstract class AccessibilityTextSegmentIterator : TextBoundaryIterator {

    abstract fun nextRaw(offset: Int): Int
    abstract fun previousRaw(offset: Int): Int

    // A boundary only counts when a further boundary follows it in the same direction.

    override fun nextBoundary(offset: Int): Int {
        val next = nextRaw(offset)

        if (next == -1) {
            return -1  // reached end of text
        }

        // Example: with raw boundaries 0, 5 and 9, nextBoundary(5) finds 9 but no boundary after
        // 9, so it returns -1.
        val nextNext = nextRaw(next)

        if (nextNext == -1) {
            return -1
        }

        return next
    }

    override fun previousBoundary(offset: Int): Int {
        val prev = previousRaw(offset)

        if (prev == -1) {
            return -1
        }

        val prevPrev = previousRaw(prev)

        if (prevPrev == -1) {
            return -1
        }

        return prev
    }
    /**
     * Skips the second lookup, so the last raw boundary in each direction is returned as well.
     */
    override fun previousUnchecked(offset: Int):Int {
        return previousRaw(offset)
    }
    override fun nextUnchecked(offset:Int):Int {
        return nextRaw(offset)
    }

    companion object {

        fun characterInstance(locale: Locale): AccessibilityIterators.CharacterTextSegmentIterator {
            return AccessibilityIterators.CharacterTextSegmentIterator.getInstance(locale)
        }
    }
}
