package app.stream

import flows.ValueCollector

object EmitReference {

    /**
     * Unbound reference, so the collector is passed as the first argument.
     */
    val emitReference = ValueCollector<Any?>::emit
}
