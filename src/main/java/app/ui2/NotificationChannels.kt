/*
 * Registers notification channels with the platform: either the alarm channel or a channel built
 * from string resources.
 */
package app.ui2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import channels.addAlarmNotificationChannel

/** The notification channels the app posts to (Android 8 and up). */
object NotificationChannels {

    /** The alarm channel, which the platform alarm worker's foreground notification uses. */
    fun setUp(context: Context) = addAlarmNotificationChannel(context)

    fun createChannel(context: Context, channelId: String, nameId: Int, descriptionId: Int) {
        val channel = NotificationChannel(
            channelId, context.getString(nameId), NotificationManager.IMPORTANCE_DEFAULT,
        ).apply { description = context.getString(descriptionId) }
        // If no NotificationManager is returned, registration is skipped without an error.
        // Registering an existing id again updates that channel's name and description.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
