/*
 * Creates the notification channel for the training alert. Nothing has to be set up beforehand.
 */
package app.channels

import android.app.NotificationChannel
import android.app.NotificationManager

/** The channel "AlertNotificationChannel" that the training alert worker's notification uses. */
object AlertChannels {
    /** Nothing to prepare before a channel is made on the platform's own API. */
    fun prepare() = Unit

    /**
     * Low importance means that notifications on this channel make no sound.
     */
    fun newChannel(): NotificationChannel =
        NotificationChannel("AlertNotificationChannel", "Alarm", NotificationManager.IMPORTANCE_LOW)
}
