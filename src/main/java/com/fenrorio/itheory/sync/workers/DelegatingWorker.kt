/*
 * Wraps another worker named in the input data, builds it through the Hilt worker factory obtained
 * from an entry point, and forwards both the work and the foreground info to it.
 */
package com.fenrorio.itheory.sync.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.sync.DelegatingWorkerEntryPoint
import dagger.hilt.android.EntryPointAccessors

class DelegatingWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    // The worker named in the input data receives both doWork and getForegroundInfo
    private val delegate = workerParams.inputData.getString("RouterWorkerDelegateClassName").orEmpty().run {
        // Construction throws IllegalArgumentException when the factory gives back null or a
        // worker that is not a CoroutineWorker; a missing name is passed on as an empty string.
        val entryPoint = EntryPointAccessors.fromApplication(appContext, DelegatingWorkerEntryPoint::class.java)
        (entryPoint.workerFactory().createWorker(appContext, this, workerParams) as? CoroutineWorker) ?: throw IllegalArgumentException("Unable to find appropriate worker")
    }

    override suspend fun doWork() = delegate.doWork()
    override suspend fun getForegroundInfo(): ForegroundInfo = delegate.getForegroundInfo()
}
