/*
 * Runs the network sync step, logs analytics events for its start and outcome, and turns the sync
 * result into a WorkManager result.
 */
package app.sync

import androidx.work.ListenableWorker
import com.fenrorio.itheory.sync.workers.SyncWorker
import common.logEnd
import common.logStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import tracking.AnalyticsEvent
import androidx.work.ListenableWorker.Result.Failure

suspend fun SyncWorker.SyncWorkerCoroutine(): ListenableWorker.Result = coroutineScope {
    logStart("Sync")
    try {
        analytics.logEvent(AnalyticsEvent("network_sync_started", emptyList()))

        // With one job, results holds a single Boolean, and all { it } is true only when it is
        // true.
        val results = awaitAll(
            async { NetworkSyncStepCoroutine() }
        )

        val eventName = when {
            results.all { it } -> "network_sync_successful"
            else -> "network_sync_failed"
        }

        analytics.logEvent(AnalyticsEvent(eventName, emptyList()))

        // Uses the same test as the event name, so a false result always pairs a failed event with
        // Failure.
        when {
            results.all { it } -> ListenableWorker.Result.success()
            else -> Failure()
        }
    } finally {
        // logEnd still runs if the sync throws, but then no outcome event is logged.
        logEnd(0, "Sync")
    }
}
