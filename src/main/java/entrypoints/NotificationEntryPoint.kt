/*
 * Code that Hilt does not inject fetches this through Hilt's EntryPoints and calls the getter. It
 * receives whatever binding the singleton graph holds for NotificationRepository.
 */
package entrypoints

import app.notification.data.NotificationRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the notification receiver needs from the singleton graph: the stored notifications it
 * shows.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NotificationEntryPoint {
    fun getNotificationDependenciesInitializer(): NotificationRepository
}
