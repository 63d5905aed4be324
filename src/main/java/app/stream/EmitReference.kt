/*
 * Holds a callable reference to FlowCollector.emit so it can be passed around as a function value.
 */
package app.stream

import kotlinx.coroutines.flow.FlowCollector

object EmitReference {

    val emitReference = FlowCollector<Any?>::emit
}
