/*
 * Registers the low-importance alarm notification channel with the system notification manager.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Creates the channel "AlarmNotificationChannel" that alarm work posts its notification to. */
fun addAlarmNotificationChannel(context: Context) {
    val channel = NotificationChannel("AlarmNotificationChannel", "Alarm", NotificationManager.IMPORTANCE_LOW)
    // Creating a channel that already exists leaves its importance as it was.
    context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
}
