/*
 * Read-only views of a lazy list for scroll-position code. ListLayoutState gives counts, sizes,
 * the current index and a way into scrolling. LayoutInfo and LayoutItem describe what the last
 * layout placed.
 */
package grid

import kotlinx.coroutines.flow.StateFlow
import scroll.ScrollPriority
import scroll.ScrollReceiver

/** A lazy list's state as its scroll positions read it. */
interface ListLayoutState {
    val scrollPosition: ScrollPosition

    /**
     * These StateFlows carry Any?, so collectors see each change but must cast the values
     * themselves.
     */
    val remeasurement: StateFlow<Any?>

    val sizeInfo: StateFlow<Any?>

    val firstVisibleOffset: Int

    val lastVisibleIndex: Int

    fun itemCount(): Int

    fun layoutInfo(): LayoutInfo

    fun itemSize(): Float

    fun itemSizeWithSpacing(): Float

    fun currentIndex(): Int

    /**
     * This is the only member that suspends; all the others are plain reads.
     */
    suspend fun scroll(priority: ScrollPriority, block: suspend ScrollReceiver.() -> Unit)
}

/** The index, page and offset a lazy list scrolled to, and the key of the item it is kept at. */
interface ScrollPosition {
    val pageState: Any?

    val rangeTracker: Any?

    val offset: Any?

    var lastKey: Any?
}

/** The visible items of a lazy list's last layout. */
interface LayoutInfo {
    val visibleItems: List<LayoutItem>
}

/** A laid-out item: its index and its offset in the list. */
interface LayoutItem {
    val index: Int

    val offset: Int
}

/** The spacing between a lazy list's items. */
interface SizeInfo {
    val spacing: Float
}
