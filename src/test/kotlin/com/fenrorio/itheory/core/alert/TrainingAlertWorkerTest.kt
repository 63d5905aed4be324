/*
 * Runs TrainingAlertWorker.doWork directly against a real notification database, an in-memory
 * settings store and a proxied LocalRepository. It then reads back the stored reminders and the
 * AlarmManager shadow. Each worker() call wires a fresh TrainingAlertManager from an exam date and
 * a LocalRepository that answers only getActions. The tests check the worker's result, the unshown
 * notification rows and the re-armed TrainingAlertReceiver alarm. Dispatchers.Unconfined lets
 * doWork finish inside runBlocking on the test thread.
 */
package com.fenrorio.itheory.core.alert

import testutil.workerParameters
import testutil.MemoryStore
import alert.TrainingAlertManager
import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.checkout.UserDataSource
import app.model.LocalAction
import app.notification.NotificationManager2
import app.notification.data.NotificationRepository
import app.scheduler.NotificationScheduler
import app.settings2.Settings2
import app.settings2.copy
import com.fenrorio.itheory.core.alert.platform.TrainingAlertReceiver
import com.fenrorio.itheory.notifications.database.NotificationDatabase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LocalRepository
import room.UserDataRepository

/** The daily training alert: it reminds the learner through a stored notification and arms itself for the next day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainingAlertWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The database is opened once per test instance and released in close() after each test.
     */
    private val database: NotificationDatabase =
        Wa.a_2.n(context, NotificationDatabase::class.java, "notification.db").apply { m = false; n = true }.b()
    private val notifications = NotificationRepository(database.notificationDao(), database.trainerDao())
    /**
     * This is Robolectric's shadow of the system AlarmManager, and its scheduledAlarms lists every
     * alarm the alert armed.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    @After
    fun close() = database.close()

    /** The learner's latest answer in the selected set, given (the alert reads nothing else of the local data). */
    private fun answeredAt(date: Long?) = Proxy.newProxyInstance(
        LocalRepository::class.java.classLoader, arrayOf(LocalRepository::class.java),
    ) { _, method, args ->
        if (method.name != "getActions") throw UnsupportedOperationException(method.name)
        // The alert must ask for the selected config, which worker() sets to B. Any other method
        // call throws and fails the test.
        assertEquals("B", args[0])
        // A null date gives an empty list, meaning no answers at all. Otherwise the list holds a
        // single answer in B at that date.
        listOfNotNull(date?.let { LocalAction("B", "q1", true, false, it, 1L) })
    } as LocalRepository

    private fun worker(examDate: Long, localRepository: LocalRepository): TrainingAlertWorker {
        // Settings start from defaults with only the exam date and the selected config changed.
        // Both UserDataSource wrappers share this one store.
        val settings = UserDataRepository(MemoryStore(Settings2.defaultInstance().copy { testDate = examDate; selectedConfig = "B" }))
        // NotificationManager2 writes reminders to the same repository the assertions read from.
        val manager = NotificationManager2(context, notifications, NotificationScheduler(context, notifications))
        val alert = TrainingAlertManager(context, UserDataSource(settings), UserDataSource(settings, 4), manager, localRepository)
        val parameters = workerParameters()
        // With Unconfined, the coroutine work runs on the caller's thread, so its effects are
        // visible as soon as runBlocking returns.
        return TrainingAlertWorker(context, parameters, alert, Dispatchers.Unconfined)
    }

    /** The alarm that wakes the training alert again, at least a day from [before]. */
    private fun nextAlert(before: Long) = alarms.scheduledAlarms.single {
        // Picks the one alarm whose PendingIntent targets TrainingAlertReceiver. single fails if
        // there is none or more than one, and also then checks that it fires at least a day after
        // before.
        shadowOf(it.operation).savedIntent.component!!.className == TrainingAlertReceiver::class.java.name
    }.also { assertTrue(it.triggerAtTime >= before + day) }

    @Test
    fun onTheExamDayTheAlertWishesGoodLuckAndArmsTheNextDay() {
        // POST_NOTIFICATIONS is granted before the worker runs, so the notification path is open
        // to it.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val now = System.currentTimeMillis()
        // An exam date equal to now makes today the exam day. With no answers at all, the expected
        // text is the good-luck one.
        val worker = worker(examDate = now, localRepository = answeredAt(null))

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        // single() proves that exactly one unshown reminder was stored.
        val reminder = runBlocking { notifications.getAllByShown(false) }.single()
        assertEquals("Good luck", reminder.title)
        assertEquals("Good luck in your exam!", reminder.content)
        assertEquals("de_boat_standardDefault://learn?", reminder.actionUri)
        // Even after reminding, the alert re-arms itself at least a day ahead.
        nextAlert(now)
        // Run in the foreground, the worker shows its notification on the alert channel.
        assertEquals(321, runBlocking { worker.getForegroundInfo() }.notificationId)
        assertNotNull(context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("AlertNotificationChannel"))
    }

    @Test
    fun theAlertRemindsOnlyOnTheDaysOfARestFromLearning() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val now = System.currentTimeMillis()
        // Two days without an answer: no reminder, but the alert comes again tomorrow.
        runBlocking { worker(examDate = 0L, localRepository = answeredAt(now - 2 * day)).doWork() }
        // With the last answer two days back, nothing is stored.
        assertTrue(runBlocking { notifications.getAllByShown(false) }.isEmpty())
        nextAlert(now)

        // A last answer three days back crosses the threshold, and the reminder text counts the
        // days: 3 here.
        runBlocking { worker(examDate = 0L, localRepository = answeredAt(now - 3 * day)).doWork() }
        // single() also proves that the two-day run added no row.
        val reminder = runBlocking { notifications.getAllByShown(false) }.single()
        assertEquals("Time to learn", reminder.title)
        assertEquals("You have not learned for 3 days.", reminder.content)
        nextAlert(now)
    }
}
