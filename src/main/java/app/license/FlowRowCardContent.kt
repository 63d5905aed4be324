/*
 * Lays out a group of configs either as a padded card or as bare fixed-width items, with kind
 * choosing which. With a non-zero kind it draws a flow row whose body calls this class again with
 * kind 0 to emit the items, and then a settings button aligned inside the caller's column. With
 * kind 0 it emits one LanguageItem per config. All of them share one width derived from the
 * measured column size, and all send clicks to the same callback.
 */
package app.license

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.model.ButtonGroup
import app.model.SelectedConfig

class FlowRowCardContent(
    private val kind: Int,
    private val size: IntSize,
    private val items: List<SelectedConfig>,
    private val status: ButtonGroup,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Any non-zero kind takes the card branch, which needs scope to be a ColumnScope or the
        // cast before the button throws.
        if (kind != 0) {
            // Card body: the items in a flow row, then the button aligned inside the card column
            val spacing = Dimens.INSTANCE.getPadding()
            FlowRow(
                modifier = Modifier.padding(start = spacing, top = spacing, end = spacing, bottom = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.k0),
                verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // Calling again with kind 0 emits the items inside the FlowRow content; that
                // branch never reads its scope argument.
                FlowRowCardContent(0, size, items, status, onClick)(this)
            }
            with(scope as ColumnScope) {
                SettingsButton(Modifier.padding(end = spacing).align(Alignment.q0), onClick)
            }
        } else {
            // A width of zero or less means nothing has been measured yet, so the default item
            // width is used. Otherwise pixels become dp and the padding plus 2.dp is taken off:
            // 540 px at density 2.0 with 8.dp padding gives 270 - 8 - 2 = 260.dp.
            val width =
                if (size.width <= 0) {
                    Dimens.INSTANCE.getItemWidth()
                } else {
                    (size.width / LocalDensity.current.density).dp - Dimens.INSTANCE.getPadding() - 2.dp
                }
            // The click lambda is remembered per onClick, so items keep one instance across
            // recompositions; it drops the clicked item and just calls onClick.
            items.forEach { item ->
                LanguageItem(
                    item = item,
                    status = status,
                    modifier = Modifier.width(width),
                    isAvailable = true,
                    onItemClick = remember(onClick) { { _: SelectedConfig -> onClick() } }
                )
            }
        }
    }
}
