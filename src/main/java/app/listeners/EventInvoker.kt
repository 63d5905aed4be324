/*
 * A single-method callback that passes one event object to a listener.
 */
package app.listeners

/** Hands an event to one listener. */
interface EventInvoker {
    fun invoke(resourceRequest: Any?)
}
