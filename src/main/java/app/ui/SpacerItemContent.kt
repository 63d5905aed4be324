/*
 * Supplies a content lambda whose kind picks either a loading placeholder sized by gap or a
 * horizontal spacer that is gap dp wide.
 */
package app.ui

import j0.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItemContent(val kind: Int, val gap: Float) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            // This branch calls the placeholder with both long arguments set to zero and never
            // checks the skip flags.
            0 -> PlaceholderComponents.loadingPlaceholder(gap, 0L, 0L, composer, 0)
            // Тонкие спейсеры
            1 -> {
                // Kinds 1 and 2 draw the same spacer. WeekDaysContent uses kind 1 only before the
                // first label and kind 2 after every label.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacer(Modifier.width(gap.dp), composer, 0)
                }
            }
            else -> {
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacer(Modifier.width(gap.dp), composer, 0)
                }
            }
        }
    }
}
