/*
 * Composes config items for a list of SetConfigHl, either directly or inside a padded FlowRow with
 * centred rows. State 0 wraps each entry as unselected and emits one ConfigItem per entry, marked
 * AVAILABLE and 120dp wide on top of the given modifier. Any other state builds the FlowRow and
 * invokes a state-0 instance inside it, so the FlowRow's children are those same items.
 */
package app.voucher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ConfigItem
import app.design.Spacing
import app.model.ButtonGroup
import app.model.SelectedConfig
import app.model.SetConfigHl
import app.util.displayTitle

class TagsContent(
    private val _gridColumns: MutableList<SetConfigHl>,
    private val _gridMinItemWidth: Modifier,
    private val _bottomSheetState: Int,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: Any?) = when (_bottomSheetState) {
        0 -> {
            // Each entry is wrapped with selected = false, so every item starts unselected.
            val items = _gridColumns
                .map { SelectedConfig(obj = it, selected = false) }
            items.forEach { item ->
                ConfigItem(item.`obj`.`contentSet`.code,
                    item.`obj`.displayTitle(),
                    trailingMeta = item.`obj`.`defaultName`,
                    buttonGroup = ButtonGroup.AVAILABLE,
                    modifier = _gridMinItemWidth.width(120.dp))
            }
        }
        else -> {
            // Card body: the entries laid out in a flow row
            val spacing = Spacing.contentPadding
            // Spacing.contentPadding is used for all four edges and for the gaps between items,
            // both horizontally and vertically.
            FlowRow(
                modifier = Modifier.padding(start = spacing, top = spacing, end = spacing, bottom = spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // The nested instance is built with state 0, so it renders the items directly and
                // does not build another FlowRow.
                TagsContent(_gridColumns, _gridMinItemWidth, 0)(this)
            }
        }
    }
}
