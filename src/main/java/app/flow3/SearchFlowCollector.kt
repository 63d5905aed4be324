/*
 * Builds a flow from PracticeStateAction(state, 2) and collects it with a SearchStateCollector
 * that holds transform, source and initialState. invoke suspends while collecting and ignores its
 * scope argument.
 */
package app.flow3

import L0.f0_2
import L0.i0_2
import L0.r_2
import app.handlers.SearchStateCollector
import app.lesson.PracticeStateAction
import L0.*
import kotlinx.coroutines.CoroutineScope

class SearchFlowCollector(
    private val state: f0_2<Any?>,
    private val transform: (Any?) -> Unit,
    private val source: i0_2,
    private val initialState: f0_2<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = r_2.b0(PracticeStateAction(state, 2))
        val collector = SearchStateCollector(transform, source, initialState)
        flow.collect(collector)
    }
}
