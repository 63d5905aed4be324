/*
 * Each invocation builds a new PlatformAlarmWorker2 around the held context and repository and
 * suspends until its work returns, so no state is kept between calls.
 */
package usecases

import android.content.Context
import app.notification.data.NotificationRepository
import app.notifications.PlatformAlarmWorker2

/**
 * The platform alarm worker's use case: posts every stored notification not yet shown
 * (PlatformAlarmWorker2).
 */
class ScheduleNotificationUseCase(
    private val context: Context,
    private val notificationRepository: NotificationRepository,
) {
    suspend operator fun invoke() = PlatformAlarmWorker2(context, notificationRepository).showPendingNotifications()
}
