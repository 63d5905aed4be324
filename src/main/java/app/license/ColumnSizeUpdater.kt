/*
 * Size-change callback that hands a newly measured size to setDpValue for the shared column state,
 * and skips the call when the size has not changed.
 */
package app.license

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class ColumnSizeUpdater(private val columnSize: MutableState<IntSize>) :
    Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        if (columnSize.value != size) {
            setDpValue(columnSize, size)
        }
    }
}
