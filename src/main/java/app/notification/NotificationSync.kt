package app.notification

import app.config.SettingsProxy
import com.google.firebase.messaging.FirebaseMessaging

/** Subscribes the device to the app's messaging topics, so their news reach it. */
suspend fun NotificationManager2.syncNotifications() {
    val messaging = FirebaseMessaging.getInstance()
    SettingsProxy.config.notificationTopics().forEach { messaging.subscribeToTopic(it) }
}
