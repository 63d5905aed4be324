/*
 * Computes line-level text boundaries around an offset by pairing a BreakIterator taken from a
 * TextSegmentState with that state's segment predicates, and hands out one shared line iterator.
 * Both boundary functions set the state's cursor before each query and return the input offset
 * when no boundary is found.
 */
package app.ui2

import androidx.compose.ui.platform.AccessibilityIterators.LineTextSegmentIterator
import app.text.TextSegmentState
import java.text.BreakIterator

object LineSegmentHelper {
    /**
     * Created with argument 2 on the first call and stored in the iterator class's static
     * instance, so later calls return that same object.
     */
    fun lineIterator(): LineTextSegmentIterator {
        if (LineTextSegmentIterator.instance == null) {
            LineTextSegmentIterator.instance = LineTextSegmentIterator(2)
        }
        return LineTextSegmentIterator.instance as LineTextSegmentIterator
    }

    fun nextLineBoundary(state: TextSegmentState, offset: Int): Int {
        var i = -1
        state.setCursor(offset)
        val breakIterator: BreakIterator = state.breakIterator
        // BreakIterator returns DONE, which is -1, past the end of the text. The loop then ends
        // with i2 = -1, so the function returns offset unchanged. An offset outside the iterator's
        // text makes following throw.
        if (state.isSegmentStart(breakIterator.following(offset))) {
            state.setCursor(offset)
            var i2 = offset
            while (i2 != i) {
                if (!state.isInSegment(i2) && state.isSegmentStart(i2)) {
                    break
                }
                state.setCursor(i2)
                i2 = breakIterator.following(i2)
            }
            i = i2
        } else {
            state.setCursor(offset)
            if (state.isLeadingEdge(offset)) {
                i =
                    if (breakIterator.isBoundary(offset) && !state.isSegmentEnd(offset)) offset else breakIterator.following(
                        offset
                    )
            } else if (state.isSegmentEnd(offset)) {
                i = breakIterator.following(offset)
            }
        }
        return if (i != -1) i else offset
    }

    fun previousLineBoundary(state: TextSegmentState, offset: Int): Int {
        var i = -1
        state.setCursor(offset)
        val breakIterator: BreakIterator = state.breakIterator
        // Mirrors the forward search. Stepping back stops at the first position that is inside a
        // segment and is not a segment start, or at -1 when preceding runs out.
        if (state.isInSegment(breakIterator.preceding(offset))) {
            state.setCursor(offset)
            var i2 = offset
            while (i2 != i) {
                if (!state.isInSegment(i2) || state.isSegmentStart(i2)) {
                    state.setCursor(i2)
                    i2 = breakIterator.preceding(i2)
                } else {
                    break
                }
            }
            i = i2
        } else {
            state.setCursor(offset)
            if (state.isSegmentEnd(offset)) {
                i =
                    if (!breakIterator.isBoundary(offset) || state.isLeadingEdge(offset)) breakIterator.preceding(
                        offset
                    ) else offset
            } else if (state.isLeadingEdge(offset)) {
                i = breakIterator.preceding(offset)
            }
        }
        return if (i != -1) i else offset
    }
}
