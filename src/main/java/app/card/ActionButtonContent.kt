/*
 * Holds every argument of an action button card so the card can be re-run when its recompose scope
 * restarts: invoke calls CardComposables.ActionButtonCard with the stored values and ignores the
 * changed value it receives.
 */
package app.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.model.ButtonGroup
import cards.CardComposables

// Restarts the action button card with the captured arguments when its scope recomposes.
internal class ActionButtonContent(
    val group: ButtonGroup,
    val key: String,
    val url: String,
    val modifier: Modifier,
    val title: String,
    val description: String,
    val enabled: Boolean,
    val onClick: (String) -> Unit,
    val onLongClick: ((String) -> Unit)?,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 of the stored flags forces the restarted call to run instead of skipping,
        // and the result passes through updateChangedFlags before use.
        CardComposables.ActionButtonCard(
            group, key, url, modifier, title, description,
            enabled, onClick, onLongClick, composer, updateChangedFlags(flags or 1),
        )
    }
}
