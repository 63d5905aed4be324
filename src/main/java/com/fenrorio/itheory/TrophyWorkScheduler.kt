/*
 * Schedules one unique TrophyWorker run through WorkManager. The work is wrapped in
 * DelegatingWorker, with input data built from TrophyWorker's class.
 */
package com.fenrorio.itheory

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenrorio.itheory.sync.workers.DelegatingWorker
import com.fenrorio.itheory.sync.workers.TrophyWorker
import app.work.workerInputData

internal class TrophyWorkScheduler(
    private val activity: MainActivity,
) {
    suspend fun run() {
        val name = activity.trophyManager

        val workManager = WorkManager.getInstance(name.context)
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
        request.setInputData(workerInputData(TrophyWorker::class))
        // REPLACE cancels any pending or running work under this name, so repeated calls keep only
        // the newest request.
        workManager.enqueueUniqueWork("TrophyWorkName", ExistingWorkPolicy.REPLACE, request.build())
    }
}
