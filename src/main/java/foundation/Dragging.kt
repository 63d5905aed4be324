/*
 * Small holders for drag and bring-into-view state. DraggableNode supplies the orientation and
 * direction a delta is read with, and DeltaAccumulator keeps a running pending float.
 * ScrollRequests keeps the waiting requests in a list.
 */
package foundation

import androidx.compose.foundation.gestures.Orientation

// Compose foundation's drag and scroll names as some compiled code uses them.
typealias Axis = Orientation

/** A draggable node's settings that a drag delta is read through. */
interface DraggableNode {
    val reverseDirection: Boolean
    val orientation: Axis
}

/** A draggable state that hands each delta to [onDelta]. */
interface DeltaCallback {
    val onDelta: (Float) -> Unit
}

/** Drag deltas added up until [pending] is handed on. */
class DeltaAccumulator {
    @JvmField
    var pending: Float = 0.0F
}

/** A request to bring a rectangle into view. */
internal typealias ScrollRequest = androidx.compose.foundation.gestures.ContentInViewNode.Request

/** The bring-into-view requests that wait. */
internal class ScrollRequests {
    @JvmField
    val queue: MutableList<ScrollRequest> = ArrayList()
}
