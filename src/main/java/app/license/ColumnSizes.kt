/*
 * Writes a measured cell size into the shared column size state.
 */
package app.license

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Stores a measured cell size in the shared column size state. */
fun setDpValue(columnSize: MutableState<IntSize>, size: IntSize) {
    // Readers of columnSize are recomposed with the new size.
    columnSize.value = size
}
