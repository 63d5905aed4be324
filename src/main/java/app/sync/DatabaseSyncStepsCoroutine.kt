/*
 * Runs the question database sync, then the search data sync, in order.
 */
package app.sync

import com.fenrorio.itheory.sync.workers.DatabaseSyncWorker

suspend fun DatabaseSyncWorker.DatabaseSyncStepsCoroutine() {
    questionRepository.syncLocalDatabase(null)
    repository.syncSearchData()
}
