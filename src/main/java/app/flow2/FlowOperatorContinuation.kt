package app.flow2

import app.data.model.CategoryHl
import app.data.model.QuestionHl
import kotlinx.coroutines.flow.FlowCollector
import state.FlowState
import app.test.model.CategoryStatistic
import stats.Event

/**
 * kind selects the branch in invokeSuspend: 0..4 combine an array of values into one emission, and
 * any other kind hands a FlowState's event to a handler.
 */
class FlowOperatorContinuation(val kind: Int) : suspend (Any?, Any?) -> Unit {
    var rin: Any? = null
    var args: Any? = null

    /**
     * Sets kind to 5, so invokeSuspend takes the else branch and casts rin to FlowState and args
     * to a one-argument suspend function.
     */
    constructor(flowState: FlowState, handler: Any?) : this(5) {
        rin = flowState
        args = handler
    }

    // Every call runs on a fresh instance; kinds 0..4 take the collector and the combined values
    override suspend fun invoke(receiver: Any?, value: Any?) {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                val continuation = FlowOperatorContinuation(kind)
                continuation.rin = receiver
                continuation.args = value
                continuation.invokeSuspend()
            }
            else -> FlowOperatorContinuation(rin as FlowState, args).invokeSuspend()
        }
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val collector = rin as FlowCollector<Any?>
                // asList wraps the array without copying, so filtering works on the combined
                // values in their original order.
                val list = (args as Array<Event>).asList()
                // Entries of category "97" are only kept while their count is positive
                val filtered = list.filterNot { it.first.category.id == "97" && it.second.count <= 0 }
                collector.emit(filtered)
            }
            1 -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<List<CategoryHl>>).asList()
                // distinctBy keeps the first item seen for each category id, so earlier lists win
                // over later ones on duplicates.
                val distinct = list.flatten().distinctBy { it.category.id }
                collector.emit(distinct)
            }
            2 -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<List<QuestionHl>>).asList()
                // Same first-wins rule keyed by question id; kind 3 runs the identical steps.
                val distinct = list.flatten().distinctBy { it.question.id }
                collector.emit(distinct)
            }
            3 -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<List<QuestionHl>>).asList()
                val distinct = list.flatten().distinctBy { it.question.id }
                collector.emit(distinct)
            }
            4 -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<CategoryStatistic>).asList()
                // Sums every counter and keeps the first label that is set
                val summary = CategoryStatistic(
                    list.sumOf { it.total },
                    list.sumOf { it.answered },
                    list.sumOf { it.correct },
                    list.sumOf { it.wrong },
                    list.sumOf { it.skipped },
                    list.sumOf { it.bookmarked },
                    list.firstNotNullOfOrNull { it.label },
                )
                // With an empty array every sum is zero and the label is null.
                collector.emit(summary)
            }
            else -> {
                val flowState = rin as FlowState
                val event = flowState.event
                (args as suspend (Any?) -> Unit).invoke(event)
            }
        }
    }
}
