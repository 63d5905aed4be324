package com.fenrorio.itheory.notifications.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.notifications.model.LocalNotification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** notification.db opens as the DI builds it, and its DAOs store, find, mark and clean up notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun open() = Room.databaseBuilder(context, NotificationDatabase::class.java, "notification.db")
        .fallbackToDestructiveMigration().build()

    private fun notification(title: String, date: Long) =
        LocalNotification(title, "message", null, "de_boat_standardDefault://learn?", false, 1, false, false, "reminders", date)

    @Test
    fun notificationsAreStoredShownAndCleanedUp() = runBlocking {
        val database = open()
        val dao = database.notificationDao()
        val old = dao.insert(notification("old", 1_000L))
        val recent = dao.insert(notification("recent", 5_000L))
        assertEquals("recent", dao.getById(recent)!!.title)
        assertEquals(listOf(old, recent), dao.getAllByShown(false).map { it.id })

        dao.markAsShown(recent)
        assertTrue(dao.getById(recent)!!.shown)
        assertEquals(listOf(old), dao.getAllByShown(false).map { it.id })

        dao.deleteOlderThan(2_000L)
        assertNull(dao.getById(old))
        assertEquals(listOf(recent), dao.getAllByShown(true).map { it.id })
        database.close()

        // Opened again, the stored schema is accepted and the rows are still there.
        val reopened = open()
        assertEquals("de_boat_standardDefault://learn?", reopened.notificationDao().getById(recent)!!.deeplink)
        reopened.close()
    }

    @Test
    fun trainerRowsCountPostedDialogs() = runBlocking {
        val database = open()
        val trainer = database.trainerDao()
        assertEquals(0, trainer.count())
        trainer.insert(System.currentTimeMillis())
        assertEquals(1, trainer.count())
        database.clearAllTables()
        assertFalse(trainer.count() > 0)
        database.close()
    }
}
