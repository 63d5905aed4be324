/*
 * Prepares the sync worker's foreground notification: registers its channel, then builds a
 * low-importance notification and wraps it in WorkManager's ForegroundInfo.
 */
package app.foreground

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import app.R

/**
 * The notification the content database sync shows while it runs in the foreground, on its own
 * "sync" channel (made here first, so the notification has a channel to post to).
 */
fun Context.createForegroundInfo(): ForegroundInfo {
    // NotificationChannel needs API 26; registering this id again only updates its name and
    // description, so repeated runs keep one channel.
    val channel = NotificationChannel(
        SYNC_CHANNEL, getString(R.string.core_data_sync_work_notification_channel_name), NotificationManager.IMPORTANCE_LOW,
    ).apply { description = getString(R.string.core_data_sync_work_notification_channel_description) }
    // With no manager the channel is skipped, yet the notification is still built.
    getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    val notification = NotificationCompat.Builder(this, SYNC_CHANNEL)
        .setSmallIcon(app.common.R.drawable.core_common_ic_nia_notification)
        .setContentTitle(getString(R.string.core_data_sync_work_notification_title))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .build()
    return ForegroundInfo(SYNC_NOTIFICATION_ID, notification, 0)
}

private const val SYNC_CHANNEL = "SyncNotificationChannel"
/**
 * Fixed, so every sync run reuses the same notification slot.
 */
private const val SYNC_NOTIFICATION_ID = Int.MAX_VALUE - 1
