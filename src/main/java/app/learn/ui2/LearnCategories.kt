/*
 * Turns the user's selected content set into a live list of category items with their answer
 * statistics. distinctUntilChanged stops other user-data changes from re-running the queries. Each
 * level uses flatMapLatest, so a newer set or category list cancels the older query and its
 * statistic flows.
 */
package app.learn.ui2

import app.mapper.LocalQuestionMapper
import app.model.CategoryKeys
import app.model.FusedCategory
import app.model.ItemState
import app.model.StateItem
import com.google.android.gms.internal.measurement.C_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The categories of the selected content set, the special ones among them, each with the count of
 * its questions by answer state, as unselected items; read again on each change. A special category
 * is counted by its key (the learn coach over all questions, the difficult ones, the wrongly
 * answered ones, the favourites).
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun C_2.j(): Flow<List<StateItem>> =
    userDataRepository.userData.map { it.selectedConfig }.distinctUntilChanged().flatMapLatest { config ->
        sessionManager.dataSource.findCategoriesByConfig(config, null, CategoryKeys.excludedCategories)
            .flatMapLatest { categories ->
                if (categories.isEmpty()) {
                    // combine over no flows never emits, so an empty category list is answered
                    // with one empty list.
                    flowOf(emptyList())
                } else {
                    // This emits only after every category's statistic flow has emitted once, and
                    // then on each change. Items keep the order of the categories.
                    combine(categories.map { category ->
                        val code = category.category.code
                        // A code that CategoryKeys recognises is queried by its key; any other
                        // code is queried by itself.
                        getCategoryQuestions(CategoryKeys.fromCode(code)?.key ?: code).map { statistic ->
                            StateItem(FusedCategory(category, LocalQuestionMapper.toStatistic(statistic)), ItemState.DEFAULT)
                        }
                    }) { it.toList() }
                }
            }
    }

/** Kind 2: whether the selected content set is missing (no set with its code), so one must be chosen. */
class ExamTransform(private val kind: Int) : suspend (Any?) -> Boolean {
    /**
     * kind is not read. A null set means the selected code matched no set.
     */
    override suspend fun invoke(set: Any?): Boolean = set == null
}
