/*
 * Adjusts an alert notification channel before it is created.
 */
package app.setup

import android.app.NotificationChannel

/** Settings of the alert channel before it is registered: a quiet channel without a badge. */
object ChannelSetup {
    fun configure(channel: NotificationChannel) {
        // This must run before the channel is registered; after that, badge changes do not apply.
        channel.setShowBadge(false)
    }
}
