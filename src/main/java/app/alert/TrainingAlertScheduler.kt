/*
 * Queues one run of the training alert worker through WorkManager, routing it through a delegating
 * worker that is told the real worker class by name in its input data.
 */
package app.alert

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fenrorio.itheory.core.alert.platform.util.DelegatingWorker

/**
 * Starts the training alerts: queues TrainingAlertWorker (built by the app's worker factory
 * through [DelegatingWorker], which takes the worker's class name). The worker shows an alert
 * when one is due and arms the alarm for the next day, whose broadcast comes back here.
 */
class TrainingAlertScheduler(private val context: Context) {
    fun scheduleAll() {
        // The delegating worker reads this class name back, so it must match the real worker's
        // full class name.
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
            .setInputData(workDataOf("RouterWorkerDelegateClassName" to "com.fenrorio.itheory.core.alert.TrainingAlertWorker"))
            .build()
        // A run already queued or running under this name wins, so repeated broadcasts don't stack
        // alerts.
        WorkManager.getInstance(context).enqueueUniqueWork("TrainingAlertWorkName", ExistingWorkPolicy.KEEP, request)
    }
}
