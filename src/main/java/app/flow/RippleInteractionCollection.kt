/*
 * Collects the source's interactions for as long as the calling coroutine runs, passing each one
 * to CodeFlowCollector kind 0 with that same scope for the state-layer work.
 */
package app.flow

import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.CoroutineScope

/**
 * インタラクションを購読し、リップルノードへ渡す。
 */
class RippleInteractionCollection(
    val interactionSource: InteractionSource,
    val node: RippleIndicationNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collect(CodeFlowCollector(node, 0, scope))
    }
}
