/*
 * Implementations answer, for a given offset, the nearest segment start or end ahead of it or
 * behind it.
 */
package textsegment

/** Finds the boundaries of text segments around an offset; -1 when there is none. */
interface BoundaryFinder {
    fun nextStartBoundary(position: Int): Int

    fun nextEndBoundary(offset: Int): Int

    fun previousStartBoundary(offset: Int): Int

    fun previousEndBoundary(offset: Int): Int
}
