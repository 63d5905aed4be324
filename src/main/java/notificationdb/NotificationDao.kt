/*
 * Declares suspending queries to insert, look up, mark shown and delete old notifications.
 */
package notificationdb

import app.notifications.model.LocalNotification

/** The queries on the notification table. */
interface NotificationDao {
    /** Stores the notification and returns its new id. */
    suspend fun insert(notification: LocalNotification): Long

    /**
     * Null when no notification has that id.
     */
    suspend fun getById(id: Long): LocalNotification?

    suspend fun getAllByShown(shown: Boolean): List<LocalNotification>

    suspend fun markAsShown(id: Long)

    /** Deletes the notifications dated before the given time. */
    suspend fun deleteOlderThan(date: Long)
}
