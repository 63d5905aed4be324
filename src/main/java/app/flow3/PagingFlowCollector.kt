/*
 * Builds a flow from PracticeStateAction(state, 1) and passes its emissions to a
 * PagingFlowStateCollector built with tag 2 from the other four fields. invoke suspends while the
 * collection runs and ignores its scope argument.
 */
package app.flow3

import L0.f0_2
import L0.i0_2
import L0.r_2
import app.collectors.PagingFlowStateCollector
import app.lesson.PracticeStateAction
import L0.*
import kotlinx.coroutines.CoroutineScope

class PagingFlowCollector(
    private val state: f0_2<Any?>,
    private val scrollbarState: ScrollbarState,
    private val transform: (Any?) -> Unit,
    private val progress: i0_2,
    private val dispatcher: f0_2<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = r_2.b0(PracticeStateAction(state, 1))
        val collector = PagingFlowStateCollector(scrollbarState, transform, progress, dispatcher, 2)
        flow.collect(collector)
    }
}
