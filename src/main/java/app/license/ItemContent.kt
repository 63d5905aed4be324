/*
 * Renders one lazy-grid cell whose content depends on kind: kind 1 treats item as a Locale and
 * shows a size-reporting LocaleItem, while any other kind treats item as a list of configs shown
 * as a LanguageSection.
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
import java.util.Locale

class ItemContent(
    private val item: Any,
    private val status: ButtonGroup,
    private val onClick: (Nothing) -> Unit,
    private val columnSize: MutableState<IntSize>,
    private val kind: Int
) {
    /**
     * onClick is typed (Nothing) -> Unit so both config and locale callbacks fit. Each branch
     * casts it back, so callers must pair kind with the matching item and callback type.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        if (kind != 1) {
            val value = item as List<SelectedConfig>
            // Reading columnSize.value during composition makes the section recompose whenever the
            // shared size changes.
            LanguageSection(value, status, onClick as (SelectedConfig) -> Unit, columnSize.value)
        } else {
            val locale = item as Locale
            val modifier = Modifier.onSizeChanged(remember { ColumnSizeUpdater(columnSize) })
            LocaleItem(locale, status, modifier, onClick as (Locale) -> Unit)
        }
    }
}
