/*
 * Serialization proxy for a coroutine context: on reading, it rebuilds the context by adding each
 * element onto EmptyContext with plus, oldest first.
 */
package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * The serialized form of a [CombinedContext]: its elements from oldest to newest, joined again
 * on reading.
 */
class SerializedContext(@JvmField val elements: Array<CoroutineContext?>) : Serializable {
    /**
     * readResolve makes Java deserialization return the rebuilt context in place of this holder; a
     * null element fails here with a NullPointerException.
     */
    private fun readResolve(): Any =
        elements.fold(EmptyContext as CoroutineContext) { acc, element -> acc + element!! }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
