/*
 * Restart callback that re-calls S_2.l with the row scope, selection state, click handler,
 * modifier, enabled and label-visibility flags, icon and label it captured. The composer passed to
 * invoke is the only new input. The captured changed value goes through updateChangedFlags after
 * bit 0 is set, and no default mask is stored.
 */
package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.runtime.updateChangedFlags
import com.google.android.gms.internal.measurement.S_2

/** Restarts the navigation bar item of [rowScope] with the arguments it was first called with. */
class NavigationBarItem(
    private val rowScope: RowScope,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val alwaysShowLabel: Boolean,
    private val icon: ComposableLambda?,
    private val label: ((Composer, Int) -> Unit)?,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        S_2.l(
            rowScope,
            selected,
            onClick,
            modifier,
            enabled,
            alwaysShowLabel,
            icon,
            label,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
