/*
 * Builds WorkerParameters for constructing a worker directly in a test, outside WorkManager, with
 * every executor running work on the calling thread and coroutines on Dispatchers.Unconfined.
 */
package testutil

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers

/** The parameters WorkManager hands a worker, running everything on the calling thread. */
fun workerParameters(): WorkerParameters {
    val executor = Executor { it.run() }
    // Both updater futures are created and never completed, so a worker waiting on setProgress or
    // setForeground never resumes.
    return WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        executor, Dispatchers.Unconfined, WorkManagerTaskExecutor(executor),
        NoWorkers, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
    )
}

/**
 * Gives null for every class name.
 */
private object NoWorkers : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
}
