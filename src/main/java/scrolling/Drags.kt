/*
 * Plain holders for drag state: a handler's mode and target, and a scrollbar thumb's position and
 * bounds.
 */
package scrolling

import androidx.compose.runtime.MutableIntState

/** A drag's handler: [mode] 0 a scrollbar drag, 1 a scroll adapter, else a delta callback, all in [target]. */
class DragHandler(@JvmField val mode: Int, @JvmField val target: Any?)

/** A scrollbar thumb drag: where it started (-1 none), the largest position and the position. */
class ScrollbarDrag(@JvmField val position: MutableIntState, @JvmField val maxValue: Int) {
    @JvmField
    var dragStart: Int = -1
}
