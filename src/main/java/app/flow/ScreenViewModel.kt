/*
 * Describes a drag node whose gesture events come from an EventSource and pass through a
 * per-gesture EventProcessor, which queues them on an unbounded channel in arrival order for the
 * node to read.
 */
package app.flow

import app.interaction.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * A node that collects a drag's events (Compose foundation's drag gesture node), as the kind-0
 * collector of [FlowCollectorAdapter] and [CollectSuspendLambda] read it.
 */
interface ScreenViewModel {
    /** Where the node's events come from. */
    val eventSource: EventSource

    /** The processor of the current gesture's events, made on its first event. */
    var eventProcessor: EventProcessor?

    /** Whether the node handles a stop itself rather than holding it back. */
    val useNewHandler: Boolean

    /** The stops held back until the node handles them. */
    val legacyHandler: MutableList<Event>

    val flag: Boolean
    val guard: Any?

    fun handleStop(event: Event)

    /** Redraws the node. */
    fun invalidate()
}

/** The events of a node's gestures. */
fun interface EventSource {
    fun events(): Flow<Event>
}

/** Takes a gesture's events in the order they come, for the node to read from [events]. */
class EventProcessor(val flag: Boolean, val guard: Any?) {
    /**
     * With UNLIMITED capacity, trySend never suspends and fails only once the channel is closed.
     */
    val events = Channel<Event>(Channel.UNLIMITED)

    /**
     * scope is not used; the event is queued at once on the calling thread.
     */
    fun handle(event: Event, scope: CoroutineScope) {
        events.trySend(event)
    }
}
