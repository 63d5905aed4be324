/*
 * Defines interfaces for the results, best-tests, search and statistics screens. Repositories
 * return flows for a configuration string. View models expose the repository they read from. Flow
 * elements are typed Any?, so readers cast them. SetViewModel names the remote data mapper.
 */
package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The results of a content set's tests. */
interface ResultsRepository {
    fun results(config: String): Flow<Any?>

    fun bestTests(config: String): Flow<Any?>
}

/** The statistics of a content set. */
interface StatisticsRepository {
    fun entries(config: String): Flow<Any?>

    fun dailyStats(config: String): Flow<Any?>
}

/** The best tests of a content set. */
interface BestTestsViewModel {
    val repository: ResultsRepository
}

/** The results of a content set, with the selected one. */
interface ResultsViewModel {
    val repository: ResultsRepository

    /**
     * A mutable state flow, so the screen can write the selection and every collector sees the new
     * value immediately.
     */
    val selected: MutableStateFlow<Any?>
}

/** A search over a source. */
interface SearchViewModel {
    val source: Any?
}

/** A content set's statistics, progress and preferences. */
interface StatisticsViewModel {
    val repository: StatisticsRepository

    fun progressObserver(): Flow<Any?>

    fun preferenceObserver(): Flow<Any?>
}

/** The content sets by code: the repository the learn home reads the selected set from. */
typealias SetViewModel = app.runtime2.RemoteDataMapper
