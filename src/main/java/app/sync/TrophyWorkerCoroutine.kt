/*
 * Runs the trophy refresh, logs before and after, and reports success once it finishes.
 */
package app.sync

import androidx.work.ListenableWorker
import com.fenrorio.itheory.sync.workers.TrophyWorker
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logging.AppLog

suspend fun TrophyWorker.TrophyWorkerCoroutine(): ListenableWorker.Result = coroutineScope {
    AppLog.log("Trophy Worker running...")

    // If the refresh throws, awaitAll rethrows it, so the done log and success are skipped.
    listOf(
        async { TrophyRefreshCoroutine() }
    ).awaitAll()

    AppLog.log("Trophy Worker done")

    ListenableWorker.Result.success()
}
