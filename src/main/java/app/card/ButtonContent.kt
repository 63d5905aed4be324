/*
 * Re-runs CardComposables.ButtonCard with the stored button arguments when its recompose scope
 * restarts; invoke does not use the changed value it receives.
 */
package app.card

import Y0.e_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model.ButtonGroup
import cards.CardComposables
import app.session.v_2
import androidx.compose.material3.ButtonElevation

// Restarts the button card with the captured arguments when its scope recomposes.
internal class ButtonContent(
    val key: String,
    val url: String,
    val text: String,
    val group: ButtonGroup,
    val modifier: Modifier,
    val startPadding: Long,
    val endPadding: Long,
    val colors: v_2,
    val typography: ButtonElevation?,
    val border: e_2?,
    val enabled: Boolean,
    val onClick: (String) -> Unit,
    val onLongClick: ((String) -> Unit)?,
    val onDoubleClick: ((String) -> Unit)?,
    val content: Function3<RowScope, Composer, Int, Unit>?,
    val iconRes: Int,
    val labelRes: Int,
    val descRes: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The three trailing Int fields fill the flag positions: iconRes is sent with bit 0 set to
        // force the call, iconRes and labelRes both pass through updateChangedFlags, and descRes
        // is passed as is, so here these fields act only as flag words.
        CardComposables.ButtonCard(
            key, url, text, group, modifier, startPadding, endPadding,
            colors, typography, border, enabled, onClick,
            onLongClick, onDoubleClick, content,
            composer, updateChangedFlags(iconRes or 1), updateChangedFlags(labelRes), descRes,
        )
    }
}
