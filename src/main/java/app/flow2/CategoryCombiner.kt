/*
 * Turns a list of categories into one flow of per-category question statistics and forwards it to
 * the collector. Each category's DAO flow passes through wrap with its item, and mapStatus yields
 * the ResultState.
 */
package app.flow2

import app.data.model.CategoryHl
import app.test.model.FusedCategory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.combine as combineFlows

class CategoryCombiner(
    private val repository: AppDatabaseHolder,
    private val locale: String
) {
    suspend fun combine(
        collector: FlowCollector<ResultState<List<FusedCategory>>>,
        rawList: List<CategoryHl>
    ) {
        val combinedFlow = rawList
            .map { item -> repository.questionStatsDao.getQuestionsByCategory(item.category.code, locale).wrap(item) }

        // emitAll suspends while the combined flow runs. Combine emits a fresh list whenever any
        // source emits, once every source has emitted.
        collector.emitAll(combineFlows(combinedFlow) { results -> results.toList() }.mapStatus())
    }
}
