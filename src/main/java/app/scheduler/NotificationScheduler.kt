package app.scheduler

import android.content.Context
import app.notification.data.NotificationRepository
import app.notifications.PlatformAlarmWorker2

/**
 * Schedules the stored notifications not yet shown, each at its time (PlatformAlarmWorker2).
 */
class NotificationScheduler(
    private val context: Context,
    private val notificationRepository: NotificationRepository,
) {
    suspend fun schedule() = PlatformAlarmWorker2(context, notificationRepository).showPendingNotifications()
}
