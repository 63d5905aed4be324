/*
 * Startup step that takes the notification manager from the initializer's lazy holder and clears
 * old notifications.
 */
package app.di

import app.notification.NotificationManager2
import com.fenrorio.itheory.startup.DynamicInitializer

internal suspend fun startupCoroutine(initializer: DynamicInitializer) {
    val nm: NotificationManager2 = initializer.notificationManager.value
    nm.cleanUpOldNotifications()
}
