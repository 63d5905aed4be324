package app.flow2

import app.data.model.CategoryHl
import app.data.model.QuestionHl
import kotlinx.coroutines.flow.FlowCollector
import app.test.model.CategoryStatistic
import app.test.model.FusedCategory

/**
 * kind selects the branch in invokeSuspend: 0..4 combine an array of values into one emission.
 */
class FlowOperatorContinuation(val kind: Int) : suspend (Any?, Any?) -> Unit {
    var rin: Any? = null
    var args: Any? = null

    // The combine transform as CombineFlows makes it: arity 3, no completion, and the kind.
    constructor(arity: Int, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind)

    // Every call runs on a fresh instance; kinds 0..4 take the collector and the combined values
    override suspend fun invoke(receiver: Any?, value: Any?) {
        val continuation = FlowOperatorContinuation(kind)
        continuation.rin = receiver
        continuation.args = value
        continuation.invokeSuspend()
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val collector = rin as FlowCollector<Any?>
                // asList wraps the array without copying, so filtering works on the combined
                // values in their original order.
                val list = (args as Array<FusedCategory>).asList()
                // Entries of category "97" are only kept while their count is positive
                val filtered = list.filterNot { it.category.category.code == "97" && it.statistic.total <= 0 }
                collector.emit(filtered)
            }
            1 -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<List<CategoryHl>>).asList()
                // distinctBy keeps the first item seen for each category id, so earlier lists win
                // over later ones on duplicates.
                val distinct = list.flatten().distinctBy { it.category.code }
                collector.emit(distinct)
            }
            2 -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<List<QuestionHl>>).asList()
                // Same first-wins rule keyed by question id; kind 3 runs the identical steps.
                val distinct = list.flatten().distinctBy { it.question.code }
                collector.emit(distinct)
            }
            3 -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<List<QuestionHl>>).asList()
                val distinct = list.flatten().distinctBy { it.question.code }
                collector.emit(distinct)
            }
            else -> {
                val collector = rin as FlowCollector<Any?>
                val list = (args as Array<CategoryStatistic>).asList()
                // Sums every counter and keeps the first label that is set
                val summary = CategoryStatistic(
                    list.sumOf { it.total },
                    list.sumOf { it.correct },
                    list.sumOf { it.incorrect },
                    list.sumOf { it.multipleIncorrect },
                    list.sumOf { it.multipleCorrect },
                    list.sumOf { it.unanswered },
                    list.firstNotNullOfOrNull { it.date },
                )
                // With an empty array every sum is zero and the label is null.
                collector.emit(summary)
            }
        }
    }
}
