package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.IntSize

/** The length of [size] along [orientation]: its height for Vertical, its width for Horizontal. */
fun sizeAlong(size: IntSize, orientation: Orientation): Float =
    (if (orientation == Orientation.Vertical) size.height else size.width).toFloat()
