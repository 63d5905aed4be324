/*
 * Turns a stored NotificationEntity into a system notification, with an optional tap action that
 * opens its URI over a synthetic back stack.
 */
package app.ui2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.R
import app.data.model.NotificationEntity

/** Posts a stored notification on its channel, opening its link when tapped. */
object NotificationDisplay {
    fun display(context: Context, item: NotificationEntity) {
        // A null id becomes -1. The same value serves as both the pending intent's request code
        // and the notify id, so showing an entity again replaces its earlier notification.
        val id = item.notificationId?.toInt() ?: -1
        val builder = NotificationCompat.Builder(context, item.channelId)
            .setContentTitle(item.title)
            .setContentText(item.content)
            .setSmallIcon(item.iconUp ?: R.drawable.core_notifications_ic_notification)
            .setNumber(item.number)
            .setAutoCancel(true)
            .setSilent(item.operationTime)
        // Without an actionUri the notification has no content intent, so a tap only dismisses it
        // through auto-cancel.
        item.actionUri?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            builder.setContentIntent(
                TaskStackBuilder.create(context).addNextIntentWithParentStack(intent)
                    .getPendingIntent(id, android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
            )
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, builder.build())
    }
}
