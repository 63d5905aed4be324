/*
 * Runs the training-alert job as a Hilt-injected coroutine worker. doWork passes this worker to
 * TrainingAlarmScheduler on the injected dispatcher, and getForegroundInfo supplies the
 * notification info whenever WorkManager asks for it.
 */
package com.fenrorio.itheory.core.alert

import app.alert.TrainerUseCase
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.alert.TrainingAlarmScheduler
import app.ui2.createAlertChannel

@HiltWorker
class TrainingAlertWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val alertHandler: TrainerUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The work moves onto ioDispatcher, and whatever TrainingAlarmScheduler produces becomes the
     * Result reported to WorkManager.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        TrainingAlarmScheduler(this@TrainingAlertWorker)
    }

    override suspend fun getForegroundInfo(): ForegroundInfo =
        appContext.createAlertChannel()
}
