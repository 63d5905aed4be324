/*
 * Runs the reminder code under Robolectric against a NotificationDatabase and the shadowed
 * AlarmManager and NotificationManager. The first class drives NotificationManager2 directly and
 * reads back what it stored and armed. The second installs an application whose generated
 * component hands the repository to the receiver's entry point, then fires the armed alarm and
 * checks the posted notification. Each test class instance opens its own database and closes it
 * after the test.
 */
package app.notification

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.RemindInfo
import app.notification.data.NotificationRepository
import app.scheduler.NotificationScheduler
import com.fenrorio.itheory.notifications.database.NotificationDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/**
 * Study reminders through NotificationManager2: a reminder is stored and its alarm armed at its
 * time for the notification receiver, only with the notification permission; the clean-up drops
 * reminders older than a week; the news dialog is posted once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderSchedulingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database: NotificationDatabase =
        Wa.a_2.n(context, NotificationDatabase::class.java, "notification.db").apply { m = false; n = true }.b()
    private val repository = NotificationRepository(database.notificationDao(), database.trainerDao())
    /**
     * Manager and scheduler get the same repository instance that the assertions read.
     */
    private val manager = NotificationManager2(context, repository, NotificationScheduler(context, repository))
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    @After
    fun close() = database.close()

    private fun reminder(title: String, time: Long) =
        RemindInfo(title, "text", time = Date(time), deeplink = "de_boat_standardDefault://learn?")

    /**
     * Pairs each armed alarm's notification_id extra with its trigger time, after checking that
     * the alarm targets the notification receiver; a missing extra reads as -1. A set makes the
     * comparison ignore order.
     */
    private fun armedIds() = alarms.scheduledAlarms.map {
        val intent = shadowOf(it.operation).savedIntent
        assertEquals("com.fenrorio.itheory.notifications.alarm.NotificationReceiver", intent.component!!.className)
        intent.getLongExtra("notification_id", -1) to it.triggerAtTime
    }.toSet()

    @Test
    fun reminderIsStoredAndArmedAtItsTimeOnlyWithPermission() = runBlocking {
        // One hour ahead (3,600,000 ms), so the alarm lies in the future.
        val time = System.currentTimeMillis() + 3_600_000L
        // Before the permission is granted, the reminder must be neither stored nor armed.
        manager.showNotification(reminder("denied", time))
        assertTrue(repository.getAllByShown(false).isEmpty())
        assertTrue(alarms.scheduledAlarms.isEmpty())

        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        manager.showNotification(reminder("study", time))
        val stored = repository.getAllByShown(false).single()
        assertEquals("study", stored.title)
        // The alarm carries the stored row's id and fires exactly at the reminder's time.
        assertEquals(setOf(stored.notificationId to time), armedIds())
        assertNotNull(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("reminders"))
    }

    @Test
    fun cleanUpDropsWeekOldReminders() = runBlocking {
        val now = System.currentTimeMillis()
        // Eight days old and never shown, so it is past the one-week limit.
        val old = repository.createNotificationItem(reminder("old", now - 8 * 86_400_000L)).notificationId!!
        // One day old and marked shown, so it is within the week and must stay.
        val shown = repository.createNotificationItem(reminder("shown", now - 86_400_000L)).notificationId!!
        repository.markAsShown(shown)

        manager.cleanUpOldNotifications()

        assertNull(repository.getById(old))
        assertNotNull(repository.getById(shown))
        // The channel is expected to exist after the clean-up as well.
        assertNotNull(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("reminders"))
    }

    @Test
    fun newsDialogIsPostedOnce() = runBlocking {
        // On a fresh database the first call answers true and the next one false.
        assertTrue(manager.shouldNotify())
        assertFalse(manager.shouldNotify())
    }
}

/** The notification graph the receiver reaches through its entry point. */
class ReminderApp : Application(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Must be set before the alarm fires, because the entry point object reads it whenever its
     * getter is called; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var repository: NotificationRepository

    /**
     * Hilt looks entry points up through this component manager, so an object that implements
     * NotificationEntryPoint hands the receiver this test's repository.
     */
    override fun generatedComponent(): Any = object : entrypoints.NotificationEntryPoint, dagger.hilt.internal.GeneratedComponent {
        override fun getNotificationDependenciesInitializer() = repository
    }
}

/** A reminder's alarm, when it fires, shows the stored reminder once and marks it shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReminderApp::class)
class ReminderDeliveryTest {

    private val app: ReminderApp = ApplicationProvider.getApplicationContext()
    private val database: NotificationDatabase =
        Wa.a_2.n(app, NotificationDatabase::class.java, "notification.db").apply { m = false; n = true }.b()

    @After
    fun close() = database.close()

    @Test
    fun firedAlarmShowsTheReminder() = runBlocking {
        // Set first, before anything can reach the entry point.
        app.repository = NotificationRepository(database.notificationDao(), database.trainerDao())
        shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = NotificationManager2(app, app.repository, NotificationScheduler(app, app.repository))
        manager.showNotification(RemindInfo("Time to study", "Ten questions a day", deeplink = "de_boat_standardDefault://learn?"))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // Firing the single armed alarm delivers its intent to the receiver.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        var waited = 0
        // Polls up to 100 times, 50 ms apart (about five seconds), and idles the main looper each
        // time so that work posted there runs before the next check.
        while (notifications.allNotifications.isEmpty() && waited < 100) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
            waited++
        }

        val shown = notifications.allNotifications.single()
        assertEquals("Time to study", shadowOf(shown).contentTitle)
        assertEquals("reminders", shown.channelId)
        // Once shown, the reminder no longer counts as unshown.
        assertTrue(app.repository.getAllByShown(false).isEmpty())
    }
}
