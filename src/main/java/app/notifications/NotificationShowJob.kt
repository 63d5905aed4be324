/*
 * Runs the notification shower and always finishes the broadcast's pending result afterwards, even
 * when showing throws an exception.
 */
package app.notifications

import android.content.BroadcastReceiver

class NotificationShowJob(
    private val shower: NotificationShower,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    suspend fun run() {
        try {
            this.shower.show()
        } finally {
            this.pendingResult.finish()
        }
    }
}
