/*
 * Interfaces for a lazy list as a pager or scroll bar sees it. The first reads and moves the list
 * through its span count, first index, page and per-index offsets. The others track the indices
 * near the layout and describe an interval by its start index and content.
 */
package app.ui.scroll

import scroll.ScrollReceiver

/** A lazy list's scroll position as a pager or scroll bar reads and moves it. */
interface ScrollPositions {
    fun getSpanCount(): Int

    fun getFirstIndex(): Int

    fun updateProgress(index: Int, offset: Int)

    fun getCurrentPage(): Int

    suspend fun fetchData(block: suspend ScrollReceiver.() -> Unit)

    fun getOffset(index: Int): Float

    fun getCount(): Int
}

/** Tracks the index range a lazy list's layout is near. */
interface IndexTracker {
    fun update(index: Int)
}

/** An interval of a lazy layout's content: its first index and what it holds. */
interface ItemHolder {
    val startIndex: Int

    val content: Any?
}
