/*
 * Runs a database sync as background work on the injected dispatcher: it first invokes the
 * injected Repositories object, then syncs the local database through QuestionSyncRepository, and
 * reports success once both calls return. It also builds foreground info from the app context for
 * when the work runs in the foreground.
 */
package com.fenrorio.itheory.sync.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.checkout.Repositories
import app.flow2.QuestionSyncRepository
import app.foreground.createForegroundInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.LegacyRepository

@HiltWorker
class DatabaseSyncWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val deleteFinishedLearnTestUseCase: Repositories,
    private val contentSyncUtilImpl: QuestionSyncRepository,
    private val legacyRepository: LegacyRepository,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(appContext, workerParams) {


    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // Runs before the sync; an exception from either call leaves doWork without reaching the
        // success result.
        deleteFinishedLearnTestUseCase()
        contentSyncUtilImpl.syncLocalDatabase(null)
        Result.success()
    }


    override suspend fun getForegroundInfo(): ForegroundInfo = appContext.createForegroundInfo()
}
