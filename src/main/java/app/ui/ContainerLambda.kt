/*
 * Restart callback that calls PlaceholderComponents.surfaceCard again with the captured arguments
 * when Compose recomposes that scope. The changed mask is built from the captured flags with the
 * low bit forced on, not from the changed parameter.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Restart lambda for [PlaceholderComponents.surfaceCard].
 */
class ContainerLambda(
    private val width: Float,
    private val modifier: Modifier,
    private val style: LazyGridState,
    private val content: Function1<Any?, Any?>,
    private val flags: Int,
    private val count: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlaceholderComponents.surfaceCard(width, modifier, style, content, composer, updateChangedFlags(flags or 1), count)
    }
}
