/*
 * Two single-method callback types: one takes a value, the other is handed to each listener.
 */
package app.media

/** Takes one value. */
interface ValueConsumer {
    fun accept(credential: Any?)
}

/** An event handed to each listener of a listener set (media3's ListenerSet.Event). */
interface ListenerEvent {
    fun invoke(resourceRequest: Any?)
}
