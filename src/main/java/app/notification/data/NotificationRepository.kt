/*
 * Sits in front of two DAOs. Notification rows are written through NotificationDao as
 * LocalNotification and leave the repository as NotificationEntity through toEntity. The
 * news-dialog flag is only whether the trainer table holds any row.
 */
package app.notification.data

import app.data.model.NotificationEntity
import app.model.RemindInfo
import app.notifications.model.LocalNotification
import dao.TrainerDaoImpl
import notificationdb.NotificationDao

/**
 * The notifications the app posts, kept in notification.db until they are a week old, and whether
 * the news dialog was posted yet (a row in the trainer table).
 */
class NotificationRepository(
    private val notificationDao: NotificationDao,
    private val trainerDao: TrainerDaoImpl,
) {
    /** Deletes the notifications dated before the given time. */
    suspend fun cleanUp(before: Long) = notificationDao.deleteOlderThan(before)

    /** Stores the reminder as a notification not yet shown, on the reminders channel. */
    suspend fun createNotificationItem(remindInfo: RemindInfo): NotificationEntity {
        // Arguments follow LocalNotification's positional order. silent, shown and clicked all
        // start false, priority is stored as its ordinal, and date takes the reminder's time.time
        // in milliseconds.
        val notification = LocalNotification(
            remindInfo.title, remindInfo.text, remindInfo.icon, remindInfo.deeplink, false,
            remindInfo.priority.ordinal, false, false, CHANNEL, remindInfo.time.time,
        )
        // insert returns the new row id, which is copied into the otherwise unchanged row so the
        // returned entity carries it.
        return notification.copy(id = notificationDao.insert(notification)).toEntity()
    }

    suspend fun getById(id: Long): NotificationEntity? = notificationDao.getById(id)?.toEntity()

    suspend fun getAllByShown(shown: Boolean): List<NotificationEntity> = notificationDao.getAllByShown(shown).map { it.toEntity() }

    suspend fun markAsShown(id: Long) = notificationDao.markAsShown(id)

    /**
     * Any row at all counts as posted; the stored timestamp is never read.
     */
    suspend fun isNewsDialogPosted(): Boolean = trainerDao.count() > 0

    /**
     * Each call inserts another row, so calling it again keeps the flag true.
     */
    suspend fun setNewsDialogPosted() = trainerDao.insert(System.currentTimeMillis())

    /**
     * The arguments are positional, so their order must match NotificationEntity's constructor;
     * otherwise fields of the same type would be swapped without an error.
     */
    private fun LocalNotification.toEntity() =
        NotificationEntity(title, message, icon, deeplink, silent, priority, shown, clicked, channel, date, id)

    private companion object {
        const val CHANNEL = "reminders"
    }
}
