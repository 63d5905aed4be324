/*
 * Draws a settings item for one licensed config. It takes its background from the theme's color
 * scheme and a support line from the license, and gives a click action only to locked items that
 * are not enabled.
 */
package app.license

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.ButtonGroup
import app.model.PurchaseSource
import app.model.SelectedConfig
import app.model.SetConfigHl
import java.text.DateFormat

class PurchaseCardContent(
    private val status: ButtonGroup,
    private val item: SelectedConfig,
    private val enabled: Boolean,
    private val onLockedClick: (SelectedConfig) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val value = MaterialTheme.colorScheme
        val license = item.getLicense()
        // An unused PURCHASE license selects w in both branches. Otherwise SELECTED falls to d and
        // every other status to s; for example, a SELECTED item whose purchase license is used
        // gets d.
        val background = when (status) {
            ButtonGroup.SELECTED ->
                if (license?.getSource() == PurchaseSource.PURCHASE && license != null && !license.getUsed()) {
                    value.w
                } else {
                    value.d
                }

            else ->
                if (license?.getSource() == PurchaseSource.PURCHASE && license != null && !license.getUsed()) {
                    value.w
                } else {
                    value.s
                }
        }
        val contentSet = (item.getObj() as SetConfigHl).getContentSet()
        // Without a license there is no support line. With one, the line is the purchase label, a
        // separator and the license date in the default locale's date format.
        val supportText = license?.let {
            stringResource(purchaseLabel) +
                " | " +
                (DateFormat.getDateInstance().format(it.getDate()) ?: "")
        }
        // Only locked items that are not enabled respond to clicks; the wrapping lambda passes
        // this item to onLockedClick.
        val clickAction = if (status == ButtonGroup.LOCKED && !enabled) onLockedClick else null

        SettingsItem(contentSet.getCode(), supportText, background, clickAction?.let { { it(item) } })
    }
}
