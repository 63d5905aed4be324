/*
 * Coordinates local reminder notifications: setting up channels, pruning stored items and posting
 * reminders. cleanUpOldNotifications registers the channels, deletes stored notifications older
 * than a week and then reschedules. showNotification posts a reminder only when the notification
 * permission is granted. shouldNotify is a one-shot gate backed by a flag in the repository.
 */
package app.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import app.R
import app.model.RemindInfo
import app.notification.data.NotificationRepository
import app.scheduler.NotificationScheduler
import app.ui2.NotificationChannels
import app.ui2.NotificationPoster

class NotificationManager2(
    private val context: Context,
    private val notificationRepository: NotificationRepository,
    private val scheduler: NotificationScheduler,
) {
    suspend fun cleanUpOldNotifications() {
        NotificationChannels.setUp(context)
        NotificationChannels.createChannel(
            context,
            "reminders",
            R.string.core_notifications_news_notification_channel_name,
            R.string.core_notifications_news_notification_channel_description,
        )
        // The cutoff is now minus seven days, for example 604,800,000 ms before the current time.
        notificationRepository.cleanUp(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 7L)
        scheduler.schedule()
    }

    suspend fun showNotification(remindInfo: RemindInfo) {
        // Without the notification permission the reminder is dropped silently, and no item is
        // created.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val notificationItem = notificationRepository.createNotificationItem(remindInfo)
        // The channel is created for the item's own channel id before posting, so posting never
        // targets a missing channel.
        NotificationChannels.createChannel(
            context,
            notificationItem.channelId,
            R.string.core_notifications_news_notification_channel_name,
            R.string.core_notifications_news_notification_channel_description,
        )

        NotificationPoster.post(context, notificationItem)
    }

    /**
     * Returns true only on the first call, because the flag is set before returning, and false on
     * every later call.
     */
    suspend fun shouldNotify(): Boolean {
        val hasNewsDialogPosted = notificationRepository.isNewsDialogPosted()

        if (!hasNewsDialogPosted) {
            notificationRepository.setNewsDialogPosted()
        }

        return !hasNewsDialogPosted
    }
}
