/*
 * Emits once to the collector the current week's short day labels, computed first on the IO
 * dispatcher.
 */
package app.week

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class WeekFlowCollectLambda: suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        withContext(Dispatchers.IO) {
            WeekLabelsLambda().invoke()
        }.also { p1.emit(it) }
    }
}
