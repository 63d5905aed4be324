/*
 * Loads one stored notification by id, marks it as shown and posts it through the system
 * notification manager. The builder copies the title, text, icon, channel, badge number and
 * silence flag from the stored entity. When the entity has an action URI, tapping the notification
 * opens that URI.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.R
import app.data.model.NotificationEntity
import com.fenrorio.itheory.notifications.alarm.NotificationReceiver

class NotificationShower(
    private val receiver: NotificationReceiver,
    private val notificationId: Long,
    private val context: Context,
) {
    /**
     * Assigned only in show() after a successful lookup, so reading it before then throws.
     */
    private lateinit var notification: NotificationEntity

    suspend fun show() {
        val item = receiver.notificationRepository.getById(this.notificationId)
        // A missing entity is logged and nothing is marked or posted.
        if (item == null) {
            Vc.c_2.a.c("Notification not found: ${this.notificationId}")
            return
        }
        this.notification = item
        // The entity is marked as shown before the notification is built and posted.
        receiver.notificationRepository.markAsShown(this.notificationId)
        val notificationManager = this.context.getSystemService("notification") as NotificationManager
        // The Long id is narrowed with toInt(), and a null id falls back to -1, so all entities
        // without an id share one system slot.
        val notificationId = this.notification.notificationId?.toInt() ?: -1
        var channelId = this.notification.channelId
        val builder = NotificationCompat.Builder(this.context, channelId).apply {
            setContentTitle(this@NotificationShower.notification.title)
            setContentText(this@NotificationShower.notification.content)
            val iconUp = this@NotificationShower.notification.iconUp
                ?: R.drawable.core_notifications_ic_notification
            setSmallIcon(iconUp)
            setChannelId(channelId)
            setNumber(this@NotificationShower.notification.number.toInt())
            setAutoCancel(true)
            // operationTime decides whether the notification is posted without sound or vibration.
            setSilent(this@NotificationShower.notification.operationTime)
            setVisibility(1)
            setColorized(true)
        }
        var actionUri = this.notification.actionUri
        if (actionUri != null) {
            // Opens the action URI with the target activity's parent stack behind it.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(actionUri))
            // The request code is the same id used for the notification, so a later notification
            // with that id reuses this pending intent slot.
            val pendingIntent = TaskStackBuilder.create(this.context).addNextIntentWithParentStack(intent).getPendingIntent(
                this.notification.notificationId?.toInt() ?: -1,
                134217728 or 67108864
            )
            builder.setContentIntent(pendingIntent)
        }
        val notificationBuild = builder.build()
        // Posting with an id that is already showing replaces the earlier notification rather than
        // adding a new one.
        notificationManager.notify(notificationId, notificationBuild)
        Vc.c_2.a.a("Notification shown: $notification")
    }
}
