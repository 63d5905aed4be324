/*
 * Lets WorkManager run a Hilt-built coroutine worker through a plain class. The constructor names
 * the target worker from the input data and builds it with the factory from
 * WorkerDelegateEntryPoint, and doWork and getForegroundInfo then forward to it.
 */
package com.fenrorio.itheory.core.alert.platform.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import worker.WorkerDelegateEntryPoint

class DelegatingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    private val delegate: CoroutineWorker

    init {
        // The worker class to run is passed by name in the input data.
        val inputData = workerParams.inputData
        val delegateClassName = inputData.getString("RouterWorkerDelegateClassName").orEmpty()

        val factory = EntryPointAccessors.fromApplication(appContext, WorkerDelegateEntryPoint::class.java)
        val worker = factory.workerFactory().createWorker(appContext, delegateClassName, workerParams)

        // Anything that is not a CoroutineWorker, including a null from the factory, throws here.
        // A missing or unknown class name therefore fails while this worker is constructed, not
        // later in doWork.
        delegate = when (worker) {
            is CoroutineWorker -> worker
            else -> throw IllegalArgumentException(
                "Unable to find appropriate worker: $delegateClassName $inputData"
            )
        }
    }

    override suspend fun doWork(): Result {
        return delegate.doWork()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return delegate.getForegroundInfo()
    }

}
