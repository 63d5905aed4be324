/*
 * Runs the notification-scheduling use case on the injected dispatcher when the alarm job fires,
 * and reports success once that call returns. The receiver enqueues this work as expedited, and
 * getForegroundInfo supplies the notification shown when such work runs as a foreground service on
 * older Android versions.
 */
package com.fenrorio.itheory.notifications.alarm.platform

import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import android.content.Context
import channels.addAlarmNotificationChannel
import common.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecases.ScheduleNotificationUseCase

@HiltWorker
class PlatformAlarmWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val scheduleNotificationUseCase: ScheduleNotificationUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * An exception from the use case escapes doWork, so WorkManager records the run as failed; no
     * retry result is returned here.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        scheduleNotificationUseCase()
        Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // The channel is created before the notification is built because, on Android 8 and later,
        // a notification on a channel that does not exist is not shown.
        addAlarmNotificationChannel(appContext);

        val notification = NotificationCompat.Builder(
            appContext,
            "AlarmNotificationChannel",
        )
            .setSmallIcon(R.drawable.core_common_ic_nia_notification)
            .setContentTitle("Alarm")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        // The third argument passes no foreground service type flags.
        return ForegroundInfo(ALARM_NOTIFICATION_ID, notification, 0)
    }
}

/** Not 0, which startForeground refuses, nor a stored reminder's id (1 up), which this work posts. */
private const val ALARM_NOTIFICATION_ID = Int.MAX_VALUE
