/*
 * Renders the first config of a list as a single grid cell that reports its measured size into the
 * shared column state.
 */
package app.license

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.model.ButtonGroup
import app.model.SelectedConfig

class SingleItemContent(
    private val items: List<SelectedConfig>,
    private val status: ButtonGroup,
    private val onClick: (SelectedConfig) -> Unit,
    private val onLongClick: (SelectedConfig) -> Unit,
    private val columnSize: MutableState<IntSize>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // first() throws on an empty list; the grid builds this cell only for buckets of exactly
        // one config.
        val value = items.first()
        val modifier = Modifier.onSizeChanged(remember { ColumnSizeUpdater(columnSize) })
        // onClick is wired to LanguageItem's onDelete and onLongClick to its onItemClick.
        LanguageItem(
            item = value,
            status = status,
            modifier = modifier,
            onDelete = onClick,
            onItemClick = onLongClick,
        )
    }
}
