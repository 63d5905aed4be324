/*
 * Renders one cell of a non-locked grid group: the config at index, a size reporter into the
 * shared column state, and a delete handler built for that position.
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

class GridItemsContent(
    private val items: List<SelectedConfig>,
    private val status: ButtonGroup,
    private val onClick: (SelectedConfig) -> Unit,
    private val enableLongClick: Boolean,
    private val onDelete: (String) -> Unit,
    private val onSelect: (SelectedConfig) -> Unit,
    private val columnSize: MutableState<IntSize>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val modifier = Modifier.onSizeChanged(remember { ColumnSizeUpdater(columnSize) })
        val item = items[index]
        // Keyed on all of its inputs, so a new handler is built when the list, index, enable flag
        // or delete callback changes and is reused otherwise.
        val handler = remember(enableLongClick, items, index, onDelete) {
            DeleteLongClickHandler(enableLongClick, items, index, onDelete)
        }
        // Callbacks are passed by name: onClick feeds LanguageItem's onDelete, the long-click
        // handler feeds its onSelect, and onSelect feeds its onItemClick.
        LanguageItem(
            item, status, modifier,
            onDelete = onClick,
            onSelect = handler,
            onItemClick = onSelect
        )
    }
}
