/*
 * Overlay drawn on a card image. When visible is true it places
 * LinearProgressIndicators.StatisticProgressIndicator with the icons values, using a modifier from
 * align(b_2.j) in the box scope; when false it emits nothing. The changed and skip checks follow
 * the same bit rules as CardContentWithText.
 */
package app.card

import Y0.b_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import progress.LinearProgressIndicators

internal class CardImageContent(
    val visible: Boolean,
    val icons: Array<Float>,
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(column: BoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(column)) 4 else 2)
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            val modifier = with(column) { Modifier.align(b_2.j) }.then(d_2.a)
            LinearProgressIndicators.StatisticProgressIndicator(icons, null, modifier, 0L, composer, 0, 10)
        }
    }
}
