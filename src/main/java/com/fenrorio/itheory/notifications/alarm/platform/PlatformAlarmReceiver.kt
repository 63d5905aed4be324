/*
 * On each broadcast, enqueues a one-time job that runs PlatformAlarmWorker through
 * DelegatingWorker, passing that worker's qualified class name as input data. The job uses a fixed
 * unique name with REPLACE, so a new broadcast replaces any alarm job still pending or running
 * instead of queuing another one.
 */
package com.fenrorio.itheory.notifications.alarm.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fenrorio.itheory.core.alert.platform.util.DelegatingWorker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlatformAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext

        val workManager = WorkManager.getInstance(appContext)
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(
                workDataOf("RouterWorkerDelegateClassName" to PlatformAlarmWorker::class.qualifiedName),
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build(),
            )
            .build()
        workManager.enqueueUniqueWork("PlatformAlarmWorker", ExistingWorkPolicy.REPLACE, request)
    }
}
