/*
 * Holds the four arguments of settingsInfoDetails and forwards them unchanged each time the object
 * is invoked as a composable.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.achievements.settingsInfoDetails
import app.model.AppInfo

class AppInfoDialogContent(
    private val appInfo: AppInfo,
    private val adminMode: Boolean,
    private val showLinks: Boolean,
    private val onDismiss: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        settingsInfoDetails(appInfo, adminMode, showLinks, onDismiss)
    }
}
