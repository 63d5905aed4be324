/*
 * Opens notification.db through the same builder chain as the worker test and drives it through
 * NotificationRepository. Reminders are created, looked up, marked shown, cleaned up before a
 * cut-off time and read again after a reopen. The news-dialog flag is set and then wiped by
 * clearAllTables. PlatformAlarmWorker2 posts the unshown reminders through the system
 * NotificationManager. Each test opens its own database and closes it at the end.
 */
package com.fenrorio.itheory.notifications.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.RemindInfo
import app.notification.data.NotificationRepository
import app.notifications.PlatformAlarmWorker2
import android.app.NotificationManager
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** notification.db opens as the DI builds it; reminders are stored, found, marked shown, cleaned up and the pending ones posted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun open(): NotificationDatabase {
        val builder = Wa.a_2.n(context, NotificationDatabase::class.java, "notification.db")
        builder.m = false
        builder.n = true
        return builder.b()
    }

    /**
     * The repository combines the notification and trainer DAOs, and the news-dialog flag also
     * goes through it.
     */
    private fun repository(database: NotificationDatabase) = NotificationRepository(database.notificationDao(), database.trainerDao())

    /**
     * time becomes a Date, and the cleanup below cuts by it.
     */
    private fun reminder(title: String, time: Long) = RemindInfo(title, "text", time = Date(time), deeplink = "de_boat_standardDefault://learn?")

    @Test
    fun remindersAreStoredShownAndCleanedUp() = runBlocking {
        val database = open()
        val repository = repository(database)
        // notificationId is assigned on insert.
        val old = repository.createNotificationItem(reminder("old", 1_000L)).notificationId!!
        val recent = repository.createNotificationItem(reminder("recent", 5_000L))
        // Reminders land on the reminders channel, the same channel BackgroundWorkTest finds on
        // the posted notification.
        assertEquals("reminders", recent.channelId)
        assertEquals("recent", repository.getById(recent.notificationId!!)!!.title)
        // Unshown rows come back as old (1,000) before recent (5,000).
        assertEquals(listOf(old, recent.notificationId), repository.getAllByShown(false).map { it.notificationId })

        repository.markAsShown(recent.notificationId!!)
        assertEquals(listOf(old), repository.getAllByShown(false).map { it.notificationId })

        // old at 1,000 lies before the 2,000 cut and goes, while recent at 5,000 stays as a shown
        // row.
        repository.cleanUp(2_000L)
        assertNull(repository.getById(old))
        assertEquals(listOf(recent.notificationId), repository.getAllByShown(true).map { it.notificationId })
        database.close()

        // Opened again, the stored schema is accepted and the rows are still there.
        val reopened = open()
        // The id from before the close still finds the row, deep link included.
        assertEquals("de_boat_standardDefault://learn?", repository(reopened).getById(recent.notificationId!!)!!.actionUri)
        reopened.close()
    }

    @Test
    fun newsDialogIsPostedOnce() = runBlocking {
        val database = open()
        val repository = repository(database)
        assertFalse(repository.isNewsDialogPosted())
        repository.setNewsDialogPosted()
        assertTrue(repository.isNewsDialogPosted())
        // Wiping the tables also resets the flag, which shows it is stored in this database.
        database.clearAllTables()
        assertFalse(repository.isNewsDialogPosted())
        database.close()
    }

    @Test
    fun pendingNotificationsArePosted() = runBlocking {
        val database = open()
        val repository = repository(database)
        val pending = repository.createNotificationItem(reminder("pending", 5_000L)).notificationId!!
        repository.markAsShown(repository.createNotificationItem(reminder("shown", 6_000L)).notificationId!!)

        // The reminder marked shown is skipped, so only the pending one is posted.
        PlatformAlarmWorker2(context, repository).showPendingNotifications()

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("pending", shadowOf(posted[0]).contentTitle)
        // The posted notification's id is the row's id narrowed to Int.
        assertEquals(pending.toInt(), shadowOf(context.getSystemService(NotificationManager::class.java)).activeNotifications[0].id)
        database.close()
    }
}
