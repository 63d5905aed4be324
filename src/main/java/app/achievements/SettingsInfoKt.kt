/*
 * Shows an app info dialog whose content comes entirely from a `SettingsInfoUiState`.
 * `SettingsInfoDialog` collects that state from a Hilt-provided `DashboardViewModel` and passes it
 * to `SettingsInfoContent`, along with the view model's two callbacks. The content shows the app
 * name, id and version, then the link list. Once admin is unlocked and `appInfo` is present, it
 * also shows the app, database and flavor details. Tapping the app name calls
 * `onEasterEggClicked`, and ticking the admin checkbox calls `onAdminEnabled`.
 */
package app.achievements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.strings.AppStrings
import app.dialog.DashboardViewModel
import app.ui2.LinkActions
import app.ui2.SubtitleText
import app.model.AppInfo
import app.ui.SettingsInfoUiState

@Composable
internal fun SettingsInfoDialog(
    onDismiss: () -> Unit,
    viewModel: DashboardViewModel = hiltViewModel()
) {
    // `collectAsState` recomposes the dialog whenever the view model emits a new state, so
    // unlocking or enabling admin updates the open dialog in place.
    val uiState by viewModel.uiState.collectAsState()
    // The view model's easter-egg handler becomes `onAdminClicked`, which is fired by tapping the
    // app name in the title.
    SettingsInfoContent(
        settingsInfoUiState = uiState,
        onDismiss,
        viewModel::onEasterEggClicked,
        viewModel::onAdminEnabled
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsInfoContent(
    settingsInfoUiState: SettingsInfoUiState,
    onDismiss: () -> Unit,
    onAdminClicked: () -> Unit,
    onAdminChanged: ((Boolean) -> Unit)? = null
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // `usePlatformDefaultWidth = false` below removes the platform's dialog width, so the
    // `widthIn` cap is what bounds the width; for example, a 400dp screen gives at most 320dp.
    AlertDialog(
        // Keep the dialog 80dp narrower than the screen
        modifier = Modifier.widthIn(max = (screenWidth - 80).dp),
        onDismissRequest = { onDismiss() },
        title = {
            Column(modifier = Modifier.padding(bottom = 16.dp)) {
                // The app name is the only clickable text in the title and is how the admin unlock
                // is reached.
                Text(
                    text = settingsInfoUiState.appName,
                    modifier = Modifier.clickable(
                        onClick = onAdminClicked
                    )
                )
                Text(
                    text = settingsInfoUiState.appId,
                    color = Color.Gray
                )
                Text(
                    text = settingsInfoUiState.version,
                    color = Color.Gray
                )
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
        text = {
            // The text scrolls within the dialog's height, so that the rows below the links stay reachable.
            Column(modifier = Modifier.padding(bottom = 16.dp).verticalScroll(rememberScrollState())) {
                LinkActions.LinkList(settingsInfoUiState.links)
                if (settingsInfoUiState.isAdminUnlocked) {
                    // When `appInfo` is null, `return@Column` leaves the column lambda early, so
                    // the details are skipped while the links already emitted stay visible.
                    SettingsInfoDetails(
                        settingsInfoUiState.appInfo ?: return@Column,
                        settingsInfoUiState.isAdminUnlocked,
                        settingsInfoUiState.showAdminMode,
                        onAdminChanged
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick = onDismiss
            ) {
                Text(
                    text = stringResource(AppStrings.core_data_button_confirm),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    )
}

@Composable
private fun ColumnScope.SettingsInfoDetails(
    appInfo: AppInfo,
    isAdminUnlocked: Boolean,
    isAdminMode: Boolean,
    onAdminChanged: ((Boolean) -> Unit)?
) {
    SubtitleText(stringResource(AppStrings.core_data_settings_info_title))

    Text(text = appInfo.toString())

    // Database info
    SubtitleText(stringResource(AppStrings.core_data_settings_info_database))
    // `trimIndent` drops the common indentation and the blank first and last lines, leaving the
    // three values on separate lines.
    Text(
        text = """
            ${appInfo.databaseVersion}
            ${appInfo.databaseSize}
            ${appInfo.flavor}
        """.trimIndent()
    )

    // This is only reached when admin is unlocked, so in practice the row hides as soon as admin
    // mode is on.
    AnimatedVisibility(visible = isAdminUnlocked && !isAdminMode) {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `checked` is fixed at false, so ticking it calls `onAdminChanged(true)` and the row
            // then disappears once the state reports admin mode. With a null callback, Material3
            // renders the checkbox as non-interactive.
            Checkbox(
                checked = false,
                onCheckedChange = onAdminChanged
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(AppStrings.core_strings_admin),
                color = Color.Gray
            )
        }
    }
}
