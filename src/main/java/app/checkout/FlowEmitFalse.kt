/*
 * Emits a single false into the collector passed to run, then returns.
 */
package app.checkout

import app.db.tasks.FontConfigProvider
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitFalse(
    private val source: FontConfigProvider,
) {
    suspend fun run(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
