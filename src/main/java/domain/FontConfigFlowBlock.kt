/*
 * Lets a flow builder take this object as its suspending block. Each collection builds a new
 * FlowEmitFalse over the provider and runs it with that collector.
 */
package domain

import app.checkout.FlowEmitFalse
import app.db.tasks.FontConfigProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The view model's flag flow body: FlowEmitFalse over the font configuration (one false). */
class FontConfigFlowBlock(
    private val source: FontConfigProvider,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) = FlowEmitFalse(source).run(collector)
}
