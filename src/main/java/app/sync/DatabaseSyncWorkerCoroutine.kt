/*
 * Runs one database sync pass: the sync steps and the teacher refresh run at the same time, and
 * success is returned once both finish.
 */
package app.sync

import androidx.work.ListenableWorker
import com.fenrorio.itheory.sync.workers.DatabaseSyncWorker
import common.logEnd
import common.logStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logging.AppLog

suspend fun DatabaseSyncWorker.DatabaseSyncWorkerCoroutine(): ListenableWorker.Result = coroutineScope {
    logStart("DatabaseSync")
    try {
        AppLog.log("DatabaseSyncWorker running...")

        // If either job throws, awaitAll rethrows and the scope cancels the other, so success is
        // not returned.
        listOf(
            async { DatabaseSyncStepsCoroutine() },
            async { RefreshDataCoroutine() }
        ).awaitAll()

        AppLog.log("DatabaseSyncWorker done")

        ListenableWorker.Result.success()
    } finally {
        // logEnd runs even when a step throws.
        logEnd(0, "DatabaseSync")
    }
}
