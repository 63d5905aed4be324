package app.session

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

/**
 * Press handler of a clickable node: while the node is enabled and has an
 * interaction source, the press interaction is tracked in its own coroutine scope.
 */
class StateCollector(
    private val node: ClickableNodeBase
) : suspend (PressGestureScope, Offset) -> Unit {

    /**
     * Does nothing when the node is disabled or has no interaction source, so no press interaction
     * is emitted for it.
     */
    override suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        if (node.enabled) {
            val interactionSource = node.interactionSource
            if (interactionSource != null) {
                // The scope waits for the press task to finish before this call returns.
                coroutineScope(PressInteractionTask(pressScope, offset, interactionSource, node, null))
            }
        }
    }
}
