/*
 * Asks NotificationManagerCompat whether the user allows the app's notifications, fetching a fresh
 * manager per call.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications (NotificationManagerCompat). */
object NotificationChecks {
    @JvmStatic
    fun areEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
