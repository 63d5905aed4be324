/*
 * Collects configFlow through a CodeFlowCollector built around this collector and configUpdater.
 * It suspends until configFlow completes.
 */
package billing.ui

import app.flow.CodeFlowCollector
import app.flow2.OperatorFlow
import app.checkout.TypeQueryFactory
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<ListItems>>.ProductFlowCollector(
    configFlow: OperatorFlow,
    configUpdater: TypeQueryFactory
) {
    configFlow.collect(CodeFlowCollector(this, 4, configUpdater))
}
