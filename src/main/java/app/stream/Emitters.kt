/*
 * Exposes the emit reference as a plain function that takes collector, value and continuation.
 */
package app.stream

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

object Emitters {

    @Suppress("UNCHECKED_CAST")
    val emitter = EmitReference.emitReference as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
