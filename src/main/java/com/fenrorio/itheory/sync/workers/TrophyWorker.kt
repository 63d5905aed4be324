/*
 * Runs the injected AchievementManager once on the injected dispatcher as background work and
 * reports success when it returns.
 */
package com.fenrorio.itheory.sync.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.checkout.AchievementManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@HiltWorker
class TrophyWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val manageTrophyBlockingUseCase: AchievementManager,
    private val ioDispatcher: CoroutineDispatcher
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // An exception here propagates out of doWork instead of reaching the success result.
        manageTrophyBlockingUseCase()
        Result.success()
    }
}
