/*
 * Hands out a shared page iterator and classifies code points by their Character.getType category.
 */
package app.ui2

import androidx.compose.ui.platform.AccessibilityIterators.PageTextSegmentIterator

object PageSegmentHelper {
    fun pageIterator(): PageTextSegmentIterator {
        if (PageTextSegmentIterator.instance == null) {
            PageTextSegmentIterator.instance = PageTextSegmentIterator()
        }
        return PageTextSegmentIterator.instance as PageTextSegmentIterator
    }

    fun isPunctuation(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        // True only for these seven category codes from Character.getType; any other code gives
        // false.
        if (type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21) {
            return true
        }
        else {
            return false
        }
    }
}
