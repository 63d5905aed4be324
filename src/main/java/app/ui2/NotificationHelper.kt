/*
 * Builds WorkManager foreground info for an alarm notification, first creating the alert channel
 * on API 26 and later. Also sums element hash codes.
 */
package app.ui2

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.achievements.ElementSet
import app.channels.AlertChannels
import app.common.R
import app.setup.ChannelSetup
import androidx.work.ForegroundInfo

internal fun Context.createAlertChannel(): ForegroundInfo {
    // Notification channels exist only from API 26, so older devices skip creation; a missing
    // NotificationManager is ignored by the safe cast.
    if (Build.VERSION.SDK_INT >= 26) {
        AlertChannels.prepare()
        val channel = AlertChannels.newChannel()
        ChannelSetup.configure(channel)
        (this.getSystemService("notification") as? NotificationManager)
            ?.createNotificationChannel(channel)
    }
    val channelId = "AlertNotificationChannel"

    val build = Y1.A_2(this, channelId).apply {
        u.icon = R.drawable.core_common_ic_nia_notification
        e = Y1.A_2.b("Alarm")
        j = 0
    }.a()
    // 321 is the notification id; the final 0 is the foreground service type.
    return ForegroundInfo(321, build, 0)
}

/**
 * Addition is order-independent and wraps silently on Int overflow.
 */
internal fun sumHashCodes(items: ElementSet): Int {
    var total = 0
    for (item in items) {
        total += item.hashCode()
    }
    return total
}
