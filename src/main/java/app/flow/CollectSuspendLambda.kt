package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the owner's events, handing each one to a [FlowCollectorAdapter] of kind 0.
 */
class CollectSuspendLambda(
    val owner: ScreenViewModel,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        // Each emitted event is handled inside the given scope, and collection suspends until the
        // event flow completes.
        owner.eventSource.events().collect(
            FlowCollectorAdapter(
                owner,
                0,
                coroutineScope,
            ),
        )
    }
}
