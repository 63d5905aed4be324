/*
 * Captures the arguments for an indexed list composable and replays them when Compose invokes it.
 * It forwards them to DialogLogger.listContent together with the composer, adjusted flags and
 * count.
 */
package app.ui6

import L0.r_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.DialogLogger
import L0.*

class IndexedContentComposable(
    val layout: ListLayout,
    val measure: Modifier,
    val state: ContentState,
    val style: ContentStyle,
    val enabled: Boolean,
    val interaction: InteractionSource,
    val scroll: ScrollState,
    val shape: ContentShape,
    val active: Boolean,
    val onChange: (Any?) -> Any?,
    val changedBits: Int,
    val count: Int
) : (Composer, Int) -> Unit {
    // p2 is ignored. Note that interaction comes before scroll here, in both the constructor and
    // the forwarded call.
    override fun invoke(p1: Composer, p2: Int) {
        val g0 = r_2.g0(changedBits or 1)
        val i1 = count
        DialogLogger.listContent(layout, measure, state, style, enabled,
            interaction, scroll, shape, active, onChange, p1, g0, i1)
    }
}
