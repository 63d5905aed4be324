/*
 * Holds the grid's configs, both locale maps, the title flag and the callbacks, and on composition
 * hands all of them unchanged, in constructor order, to SettingsContent.
 */
package app.license

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ButtonGroup
import app.model.SelectedConfig
import java.util.Locale

class GridSectionBlock(
    private val modifier: Modifier,
    private val configs: Map<ButtonGroup, List<SelectedConfig>>,
    private val languages: Map<ButtonGroup, List<Locale>>,
    private val additionLanguages: Map<ButtonGroup, List<Locale>>,
    private val showTitle: Boolean,
    private val onItemClick: (SelectedConfig) -> Unit,
    private val onItemLongClick: (SelectedConfig) -> Unit,
    private val onRemove: (String) -> Unit,
    private val onSelectLocale: (Locale) -> Unit,
    private val onLockedItemClick: (Locale) -> Unit
) {
    @Composable
    operator fun invoke() {
        // These arguments are positional, so they must line up with SettingsContent's parameters
        // by position.
        SettingsContent(
            modifier,
            configs,
            languages,
            additionLanguages,
            showTitle,
            onItemClick,
            onItemLongClick,
            onRemove,
            onSelectLocale,
            onLockedItemClick
        )
    }
}
