/*
 * Schedules a stored notification by setting a wake-up alarm at its date, and the alarm broadcasts
 * the notification's id to a receiver.
 */
package app.ui2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.data.model.NotificationEntity

/**
 * Posts a stored notification at its time: an alarm at the notification's date wakes
 * NotificationReceiver with the notification's id, which shows it then.
 */
object NotificationPoster {

    fun post(context: Context, item: NotificationEntity) {
        // Entities without an id are never scheduled.
        val id = item.notificationId ?: return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The receiver is addressed by class name, so only that component gets the broadcast; the
        // id travels under "notification_id".
        val intent = Intent().setClassName(context, RECEIVER).putExtra("notification_id", id)
        // One PendingIntent per notification id, so posting the same notification again moves its
        // alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context, id.toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // RTC_WAKEUP reads date as wall-clock epoch milliseconds and wakes the device. The alarm
        // may fire during Doze, though not at an exact moment.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, item.date, pendingIntent)
    }

    /** The manifest's receiver that shows a notification by its id. */
    private const val RECEIVER = "com.fenrorio.itheory.notifications.alarm.NotificationReceiver"
}
