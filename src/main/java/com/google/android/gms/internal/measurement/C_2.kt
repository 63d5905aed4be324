/*
 * Serves per-category data for the content set selected in user data, as cold flows. Both lookups
 * hang off one selectedConfig flow through flatMapLatest, so selecting another set cancels the
 * query for the old set and starts one for the new set. Every later emission of the inner query
 * reaches collectors. Null question statistics are dropped, and getCategory skips lists where no
 * category has the code, so collectors see nothing until a match exists.
 */
package com.google.android.gms.internal.measurement

import app.flow2.SessionManager
import app.model.CategoryHl
import app.room.UserDataRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.test.model.CategoryStatistic as CategoryStatisticEntity

/**
 * The categories of the selected content set (the set the user data names): a category by its code,
 * and the count of its questions by answer state, read from local.db and read again on each change.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class C_2(val userDataRepository: UserDataRepository, val sessionManager: SessionManager) {

    /**
     * distinctUntilChanged stops user-data updates that keep the same selectedConfig from
     * restarting the inner database queries.
     */
    private val selectedConfig: Flow<String> = userDataRepository.userData.map { it.selectedConfig }.distinctUntilChanged()

    /** The statistic of the category's questions: total, correct, incorrect, repeated and unanswered. */
    fun getCategoryQuestions(categoryCode: String): Flow<CategoryStatisticEntity> =
        selectedConfig.flatMapLatest { config ->
            @Suppress("UNCHECKED_CAST")
            (sessionManager.repository.getQuestionsByCategory(categoryCode, config) as Flow<CategoryStatisticEntity?>)
        }.filterNotNull()

    /** The category of the selected set with this code, with its names. */
    fun getCategory(categoryCode: String): Flow<CategoryHl> =
        selectedConfig.flatMapLatest { config ->
            sessionManager.dataSource.findCategoriesByConfig(config, null, emptyList())
                .mapNotNull { categories -> categories.firstOrNull { it.category.code == categoryCode } }
        }
}
