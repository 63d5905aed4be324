package app.stream

import flows.ValueCollector
import kotlin.coroutines.Continuation

object Emitters {

    @Suppress("UNCHECKED_CAST")
    val emitter = EmitReference.emitReference as Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
