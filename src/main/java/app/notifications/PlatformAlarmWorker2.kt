/*
 * Shows every stored notification not yet marked as shown. Each one is handed to
 * NotificationDisplay, and a single count is logged at the end.
 */
package app.notifications

import android.content.Context
import app.notification.data.NotificationRepository
import app.ui2.NotificationDisplay

class PlatformAlarmWorker2(
    private val context: Context,
    private val notificationRepository: NotificationRepository
) {
    suspend fun showPendingNotifications() {
        val notifications = this.notificationRepository.getAllByShown(false)
        // A failure on one notification is logged and does not stop the others.
        for (item in notifications) {
            try {
                NotificationDisplay.display(this.context, item)
            } catch (e: Exception) {
                Vc.c_2.a.b(e)
            }
        }
        // The count includes notifications whose display threw, because it is the size of the
        // fetched list.
        Vc.c_2.a.a("PlatformAlarmWorker done (${notifications.size})")
    }
}
