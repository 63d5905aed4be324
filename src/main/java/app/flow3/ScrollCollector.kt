/*
 * Remembers each slide list's first visible item and offset, and scrolls a list back there before
 * tracking it again.
 */
package app.flow3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.scroll.ScrollSettings

/** Keeps the scroll position of each slide's list, so a slide shown again opens where it was left. */
class ScrollCollector {
    private val positions = HashMap<Int, Pair<Int, Int>>()

    /** Restores [slideNumber]'s position (as [settings] says), then keeps it while the list scrolls. */
    suspend fun collect(state: LazyListState, slideNumber: Int, settings: ScrollSettings) {
        if (settings.restorePosition) {
            positions[slideNumber]?.let { (index, offset) -> state.scrollToItem(index, offset) }
        }
        // snapshotFlow never completes, so collect runs until cancelled; its first value stores
        // the position just restored.
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .collect { positions[slideNumber] = it }
    }
}
