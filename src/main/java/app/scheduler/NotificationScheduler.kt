/*
 * Posts pending notifications by building a new alarm worker on each call and awaiting it.
 */
package app.scheduler

import android.content.Context
import app.notification.data.NotificationRepository
import app.notifications.PlatformAlarmWorker2

/**
 * Posts the stored notifications not yet shown (PlatformAlarmWorker2).
 */
class NotificationScheduler(
    private val context: Context,
    private val notificationRepository: NotificationRepository,
) {
    /**
     * Suspends until the worker is done.
     */
    suspend fun schedule() = PlatformAlarmWorker2(context, notificationRepository).showPendingNotifications()
}
