package app.scrolling

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.roundToInt

/** A layout's start and end along its axis, packed as two floats (start high, end low). */
@JvmInline
value class ScrollRange(val packedValue: Long)

/** The list a scrollable layout's track moves: a tap at a fraction of the track shows that item. */
class ScrollableLayoutState(val listState: LazyListState) {
    /** Scrolls to the item at [fraction] (0 to 1) of the list. */
    suspend fun scrollToFraction(fraction: Float) {
        val count = listState.layoutInfo.totalItemsCount
        if (count > 0) listState.scrollToItem(((count - 1) * fraction).roundToInt())
    }
}
