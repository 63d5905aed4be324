/*
 * Each call maps a fixed integer kind to one dialog type and passes it to the navigation callback,
 * with null for both extra arguments.
 */
package app.license

import app.config.SettingsProxy
import com.fenrorio.itheory.core.ui.util.DialogsType

class DialogNavigationAction(
    private val navigateToDialogs: Function3<DialogsType, Any?, Any?, Unit>,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        // Any kind outside 0 to 7, including negatives, falls through to TEST_TIME_UP.
        when (kind) {
            0 -> navigateToDialogs(DialogsType.SETTINGS_THEME, null, null)
            1 -> navigateToDialogs(DialogsType.SETTINGS_INFO, null, null)
            2 -> navigateToDialogs(DialogsType.RATING, null, null)
            3 -> navigateToDialogs(DialogsType.PRACTICE_HELP, null, null)
            // Kind 4 opens the same RATING dialog as kind 2.
            4 -> navigateToDialogs(DialogsType.RATING, null, null)
            5 -> navigateToDialogs(DialogsType.CONTEST, null, null)
            6 -> navigateToDialogs(DialogsType.DELETE_TEST, null, null)
            // Kind 7 opens CONTEST only when the settings proxy reports auto refresh on; otherwise
            // the call does nothing.
            7 -> {
                if (SettingsProxy.INSTANCE.isAutoRefresh()) {
                    navigateToDialogs(DialogsType.CONTEST, null, null)
                }
            }
            else -> navigateToDialogs(DialogsType.TEST_TIME_UP, null, null)
        }
    }
}
