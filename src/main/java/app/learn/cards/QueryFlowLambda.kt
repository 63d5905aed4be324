/*
 * Implements one suspend function type whose behavior is chosen by an integer kind fixed at
 * construction, so a single class serves as the body of several flow stages. Each call receives a
 * collector or target as its first argument and an upstream value as its second. It casts these,
 * together with owner or captured, to the types the chosen kind expects, then emits or collects.
 * The secondary constructors decide which slot holds the value, so each kind must be built through
 * a constructor that fills the slot its body reads.
 */
package app.learn.cards

import app.collectors.KeyedCollector
import app.collectors.OwnerCollector
import app.domain.Combiners
import app.domain.TestHistory
import app.flow.MappedFlow
import app.flow2.ResultCombiner
import app.model.CardSet
import app.model.TestSummary
import app.screen.ScreenState
import app.state.StateReader
import app.target.EventTarget
import app.ui2.lookup
import app.viewmodel.BestTestsViewModel
import app.viewmodel.ResultsViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.SetViewModel
import app.viewmodel.StatisticsViewModel
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Suspend lambda bodies used by the flow pipelines; [kind] selects the body that runs.
 * [owner] and [captured] hold the values the selected body works on.
 */
class QueryFlowLambda private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val captured: Any?
) : suspend (Any?, Any?) -> Unit {

    constructor(viewModel: ResultsViewModel) : this(8, null, viewModel)

    /**
     * Kind 3 uses a two-argument transform that is applied to a pair of combined values.
     */
    constructor(transform: suspend (Any?, Any?) -> Any?) : this(3, null, transform)

    /**
     * Kind 0 uses the screen state as owner and the collector key as captured.
     */
    constructor(state: ScreenState, key: String) : this(0, state, key)

    /**
     * Kinds 1, 2 and 6 and the else body read captured, so they are built this way.
     */
    constructor(captured: Any?, kind: Int) : this(kind, null, captured)

    /**
     * Kinds 4, 5 and 7 read owner and need this form. The flag is never read and only makes this
     * signature differ from the one above.
     */
    constructor(owner: Any?, kind: Int, storedAsOwner: Boolean) : this(kind, owner, null)

    /** As a suspend lambda is built: the captured value, the continuation (unused), the body. */
    constructor(captured: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, null, captured)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?) {
        // Any kind outside 0 to 8 runs the else body.
        when (kind) {
            0 -> {
                // Watches the screen state through snapshotFlow and passes each value to a keyed
                // collector aimed at the event target. The call suspends for as long as collection
                // lasts.
                snapshotFlow(StateReader(owner as ScreenState, 2))
                    .collect(KeyedCollector(second as EventTarget, 5, captured as String))
            }
            1 -> {
                val collector = first as FlowCollector<Any?>
                val id = second as Long?
                // -1 marks "no test selected"
                if (id != null && id != -1L) {
                    // For example, id 7 forwards every value of byId(7) until that flow ends, and
                    // a null id emits one null.
                    collector.emitAll((captured as TestHistory).byId(id))
                } else {
                    collector.emit(null)
                }
            }
            2 -> {
                val transform = captured as suspend (Any?) -> Any?
                (first as FlowCollector<Any?>).emit(transform(second))
            }
            3 -> {
                // The combined values arrive as an array, and only entries 0 and 1 reach the
                // transform.
                val values = second as Array<Any?>
                val transform = captured as suspend (Any?, Any?) -> Any?
                (first as FlowCollector<Any?>).emit(transform(values[0], values[1]))
            }
            4 -> {
                val config = second as String
                val repository = (owner as BestTestsViewModel).repository
                (first as FlowCollector<Any?>).emitAll(
                    combine(
                        repository.bestTests(config),
                        repository.results(config),
                        ResultCombiner(3, null, 2)
                    )
                )
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                val query = second as String
                // Null is emitted before the lookup so collectors see an empty state while it
                // runs. For an empty query, null is the only value emitted.
                collector.emit(null)
                if (query.isEmpty()) return
                val result = lookup((owner as SearchViewModel).source, query)
                // A null lookup result emits null, not an empty list.
                collector.emit(result?.items)
            }
            6 -> {
                val set = second as CardSet
                (first as FlowCollector<Any?>).emitAll(
                    (captured as SetViewModel).setRepository.byCodes(set.codes)
                )
            }
            7 -> {
                val config = second as String
                val viewModel = owner as StatisticsViewModel
                val repository = viewModel.repository
                (first as FlowCollector<Any?>).emitAll(
                    combine(
                        repository.entries(config),
                        repository.dailyStats(config),
                        viewModel.progressObserver(),
                        viewModel.preferenceObserver(),
                        Combiners.dailyOverview
                    )
                )
            }
            8 -> {
                val config = second as String
                val viewModel = captured as ResultsViewModel
                // The selection is cleared before the new config's results are collected, so a
                // selection from an earlier config is not carried over.
                viewModel.selected.value = null
                MappedFlow(viewModel.repository.results(config), 4)
                    .collect(OwnerCollector(first as FlowCollector<Any?>, 8, viewModel))
            }
            else -> {
                // Reads the config from the summary's info and forwards that config's recent
                // tests.
                val config = (second as TestSummary).info.config
                (first as FlowCollector<Any?>).emitAll(
                    (captured as TestHistory).recentTests(config)
                )
            }
        }
    }
}
