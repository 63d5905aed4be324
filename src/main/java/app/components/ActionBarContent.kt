/*
 * Restart callback that re-runs an app bar composable with the captured state. The composer is the
 * only input taken from the call, and the stored variant picks which composable runs.
 */
package app.components

import androidx.compose.runtime.Composer
import app.runtime.updateChangedFlags
import app.topbar.AppBar
import app.topbar.AppBarActions
import appbar.AppBarActionState

/** Restarts [AppBar] (variant 0) or [AppBarActions] (any other variant). */
class ActionBarContent(
    private val appActionBarState: AppBarActionState,
    private val changed: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            // Bit 0 is set on the captured changed value before it is passed on.
            0 -> AppBar(appActionBarState, composer, updateChangedFlags(changed or 1))
            else -> AppBarActions(appActionBarState, composer, updateChangedFlags(changed or 1))
        }
    }
}
