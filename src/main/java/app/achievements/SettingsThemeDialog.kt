/*
 * Shows a dialog of radio groups for the theme brand, dark mode and dynamic colour. It reads the
 * current choices from the view model's user data and writes each pick straight back through the
 * view model's setters. ThemeOptions draws one group from a list of string ids paired with values
 * and reports the value of the row tapped. The dialog holds no selection state of its own: the
 * checked rows follow the collected user data, so a pick shows once the view model publishes it.
 */
package app.achievements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.DashboardViewModel
import app.dialog.DialogContent
import app.strings.AppStrings
import app.theme.DarkThemeConfig
import app.theme.ThemeBrand
import app.ui2.SubtitleText

/**
 * The settings' theme dialog: the theme brand, the dark mode and whether the colours follow the
 * wallpaper, each stored as soon as it is picked; OK and dismissing close it.
 */
@Composable
fun SettingsThemeDialog(onDismiss: () -> Unit, viewModel: DashboardViewModel? = null) {
    // A passed view model is used as is; only when none is passed is a Hilt instance fetched from
    // the current ViewModelStoreOwner.
    val settingsViewModel = viewModel ?: hiltViewModel<DashboardViewModel>()
    // Collection runs only while the lifecycle is at least started. userData can be null, and then
    // the text slot returns early, so the dialog shows only its title and OK.
    val userData by settingsViewModel.userData.collectAsStateWithLifecycle()
    // Read for the width cap: on a 400 dp wide screen the dialog is at most 320 dp.
    // usePlatformDefaultWidth is off, so this cap applies instead of the platform's width.
    val conf = LocalConfiguration.current
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        modifier = Modifier.widthIn(max = (conf.screenWidthDp - 80).dp),
        title = { DialogContent.THEME_TITLE() },
        text = {
            val data = userData ?: return@AlertDialog
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                SubtitleText(stringResource(AppStrings.core_data_settings_theme))
                // Picking an option calls the setter at once; OK only closes the dialog.
                ThemeOptions(
                    listOf(
                        AppStrings.core_data_settings_brand_default to ThemeBrand.DEFAULT,
                        AppStrings.core_data_settings_brand_android to ThemeBrand.ANDROID,
                    ),
                    data.themeBrand,
                    settingsViewModel::setThemeBrand,
                )
                SubtitleText(stringResource(AppStrings.core_data_settings_dark_mode_preference))
                ThemeOptions(
                    listOf(
                        AppStrings.core_data_settings_dark_mode_config_system_default to DarkThemeConfig.FOLLOW_SYSTEM,
                        AppStrings.core_data_settings_dark_mode_config_light to DarkThemeConfig.LIGHT,
                        AppStrings.core_data_settings_dark_mode_config_dark to DarkThemeConfig.DARK,
                    ),
                    data.darkThemeConfig,
                    settingsViewModel::setDarkThemeConfig,
                )
                SubtitleText(stringResource(AppStrings.core_data_settings_dynamic_color_preference))
                // Booleans serve as the values, so the stored dynamic colour flag is compared
                // directly with true or false.
                ThemeOptions(
                    listOf(
                        AppStrings.core_data_settings_dynamic_color_yes to true,
                        AppStrings.core_data_settings_dynamic_color_no to false,
                    ),
                    data.useDynamicColor,
                    settingsViewModel::setDynamicColorPreference,
                )
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/** One radio row per option (its label's string id and value); the selected value is checked. */
@Composable
private fun <T> ThemeOptions(options: List<Pair<Int, T>>, selected: T, onSelect: (T) -> Unit) {
    // selectableGroup marks the rows as one radio group for accessibility services.
    Column(Modifier.selectableGroup()) {
        options.forEach { (label, value) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(selected = value == selected, role = Role.RadioButton, onClick = { onSelect(value) })
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null, so the whole row, made selectable above, takes the tap. The
                // button only shows the state, checked when value equals the stored choice.
                RadioButton(selected = value == selected, onClick = null)
                Text(text = stringResource(label), modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
