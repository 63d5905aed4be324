/*
 * Enqueues one-time sync work under the unique name "SyncWorkName" and reports through
 * syncWorkFlow whether any work under that name is running. The request runs DelegatingWorker with
 * input data built from the SyncWorker class.
 */
package app.flow.mapper

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.work.workerInputData
import com.fenrorio.itheory.sync.workers.DelegatingWorker
import com.fenrorio.itheory.sync.workers.SyncWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

/**
 *  Internal mechanism for scheduling synchronization work
 */
class SyncScheduler(
    @JvmField val context: Context
) {
    // internal status notifications using Flow objects
    @JvmField
    val syncWorkFlow: Flow<Boolean> =
        WorkManager.getInstance(context)
            .getWorkInfosForUniqueWorkFlow("SyncWorkName")
            .map { workInfos -> workInfos.any { it.state == WorkInfo.State.RUNNING } }
            .conflate()

    /**
     * KEEP drops the new request while one with the same name is still enqueued or running, so
     * repeated calls do not stack up. Once the expedited quota runs out, the request runs as
     * ordinary work, and it waits for a connected network.
     */
    fun enqueueSync() {

        val workManager = WorkManager.getInstance(context)

        // Define work using a delegating worker
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(workerInputData(SyncWorker::class))
            .build()

        // Enqueue the work request
        workManager.enqueueUniqueWork(
            "SyncWorkName",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }
}
