package app.ui6

import L0.r_2
import androidx.compose.runtime.Composer
import app.ui2.DialogLogger
import app.ui6.ContentLayout
import app.ui6.ContentShape
import app.ui6.ContentState
import app.ui6.ContentStyle
import app.ui6.InteractionSource
import app.ui6.ScrollState
import androidx.compose.ui.Modifier
import L0.*

class ContentComposable(
    val layout: ContentLayout,
    val measure: Modifier,
    val state: ContentState,
    val style: ContentStyle,
    val enabled: Boolean,
    val scroll: ScrollState,
    val interaction: InteractionSource,
    val shape: ContentShape,
    val active: Boolean,
    val onChange: (Any?) -> Any?,
    val changedBits: Int
) : (Composer, Int) -> Unit {
    // Forwards every stored field, the composer and the adjusted flags to DialogLogger.content.
    // The p2 argument is not used.
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of changedBits and passes the result through r_2.g0. That value is
        // handed on as the final flags argument.
        val g0 = r_2.g0(changedBits or 1)
        DialogLogger.content(layout, measure, state, style, enabled, scroll, interaction,
            shape, active, onChange, p1, g0)
    }
}
