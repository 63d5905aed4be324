/*
 * A WorkManager worker whose assisted factory supplies the context and parameters at creation,
 * while the dispatcher, preferences store, local repository and analytics logger come from the
 * dependency graph.
 */
package com.fenrorio.itheory.sync.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics.AnalyticsLogger
import app.sync.SyncWorkerCoroutine
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import prefs.PreferencesStore
import repository.LocalRepository

/**
 * Hilt-built worker that sends the learner's unsynced answers and finished tests to the servers
 * (app.sync.SyncWorkerCoroutine), on ioDispatcher.
 */
@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val preferences: PreferencesStore,
    val localRepository: LocalRepository,
    val analytics: AnalyticsLogger,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The sync runs on the injected dispatcher rather than WorkManager's default one, and the
     * Result it returns tells WorkManager whether the work succeeded, failed or should be retried.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        SyncWorkerCoroutine()
    }
}
