/*
 * Drives the real StartedTheoryApplication in Robolectric and follows its workers through
 * WorkManager, the Hilt singleton component and the AlarmManager shadow. The content sync must
 * succeed first. Then an action and a finished test are written, and a validated Wi-Fi network is
 * reported so the network-constrained answer sync can run. Its effects show as a synced action and
 * a stored score id. A boot broadcast after loading user data arms the training alert, and firing
 * the notification alarm posts the good-luck reminder. The server starts in @BeforeClass, before
 * the application is built, and stops when the test ends.
 */
package com.fenrorio.itheory.startup

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenrorio.itheory.DaggerTheoryApplication_HiltComponents_SingletonC
import com.fenrorio.itheory.StartedTheoryApplication
import com.fenrorio.itheory.core.alert.platform.TrainingAlertReceiver
import com.fenrorio.itheory.core.database.local.LocalDatabase
import com.fenrorio.itheory.notifications.alarm.NotificationReceiver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localserver.LocalAppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The background work as the system starts it, each worker built by the app's own worker factory:
 * the start copies the content's questions into local.db (DatabaseSyncWorker); once the device has a
 * network, the start's answer sync (SyncWorker) sends the answers and finished tests to the servers; after a boot, the
 * training alert worker reminds the learner on the exam day and arms its alarm for the next day;
 * the reminder's alarm shows the notification.
 * In a sandbox of its own (the instrumented startup package sets it apart): the start initializes
 * WorkManager and androidx.startup once per process, as on a device, so no other start may come first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class, instrumentedPackages = ["com.fenrorio.itheory.startup"])
class BackgroundWorkTest {

    private val app = ApplicationProvider.getApplicationContext<StartedTheoryApplication>()
    /**
     * The cast exposes the generated component's accessors and its database provider.
     */
    private val component = app.generatedComponent() as DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L

    /** Idles the main looper, where the receivers run, until [done] or 30 s. */
    private fun await(done: () -> Boolean) {
        // Robolectric runs main-looper work only when the looper is idled, so each pass idles it.
        // The 100 ms sleep gives the worker threads time between checks.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Fails the test if the condition is still false after 30 s.
        assertTrue(done())
    }

    /**
     * Returns the class name of the receiver that an alarm's PendingIntent targets.
     */
    private fun ScheduledAlarm.receiver() = shadowOf(operation).savedIntent.component!!.className

    @Test
    fun startSyncsTheContentAndBootArmsTheTrainingAlert() {
        try {
            val start = System.currentTimeMillis()
            val work = WorkManager.getInstance(app)
            // The start enqueues the content sync as unique work, and waiting for SUCCEEDED makes
            // sure the questions are there before they are counted.
            await { work.getWorkInfosForUniqueWork("DatabaseSyncWorkName").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
            assertEquals(12, runBlocking { component.localRepository().getLocalQuestions() }.size)

            // The start's answer sync waits for a connected network, which Robolectric reports once given one.
            runBlocking { component.localRepository().insertAction("1.1.01", true, "B") }
            (component.localDatabaseProvider.get() as LocalDatabase).openHelper.writableDatabase.execSQL(
                "INSERT INTO localtest (config, mode, sequence, position, state, created, finished, started, synced, statistic_percent, " +
                    "statistic_points, statistic_correct, statistic_wrong, statistic_score, statistic_level) " +
                    "VALUES ('B', 'TEST', 0, 0, 'FINISHED', 0, 0, 0, 0, 90, 27, 27, 3, 27, 'GOOD')",
            )
            // Validated internet over Wi-Fi on the active network is what the sync's
            // connected-network constraint needs.
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val network = ShadowNetworkCapabilities.newInstance()
            shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
            // isFinished is also true for FAILED and CANCELLED, so a failed sync shows up in the
            // next assertion instead of as a timeout.
            await { work.getWorkInfosForUniqueWork("SyncWorkName").get().singleOrNull()?.state?.isFinished == true }
            assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("SyncWorkName").get().single().state)
            // The one inserted action is now flagged synced.
            assertTrue(runBlocking { component.localRepository().getActions("B", 10) }.single().synced)
            // The ranks server took the test's score and gave the learner an id.
            assertTrue(runBlocking { component.userDataRepository().userData.first().scoreId }.isNotEmpty())

            // The notification permission is granted before the alert and the reminder post
            // anything.
            shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            runBlocking {
                component.userDataRepository().setSelectedConfig("B")
                component.userDataRepository().load(start)
            }
            // The broadcast reaches the app's boot receiver, which arms the training alert.
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            await { alarms.scheduledAlarms.any { it.receiver() == TrainingAlertReceiver::class.java.name } }
            // The alert is armed for at least a day after start.
            assertTrue(alarms.scheduledAlarms.single { it.receiver() == TrainingAlertReceiver::class.java.name }.triggerAtTime >= start + day)

            // Firing the alarm delivers its intent to NotificationReceiver, which posts the stored
            // reminder.
            alarms.fireAlarm(alarms.scheduledAlarms.single { it.receiver() == NotificationReceiver::class.java.name })
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            await { notifications.allNotifications.isNotEmpty() }
            val shown = notifications.allNotifications.single()
            assertEquals("Good luck", shadowOf(shown).contentTitle)
            assertEquals("reminders", shown.channelId)
        } finally {
            // The server is stopped here instead of in an @AfterClass method.
            server.stop()
        }
    }

    companion object {
        private lateinit var server: LocalAppServer

        /** The app's servers start before the app does: it builds its clients of them, with their address, once. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalAppServer().start()
        }
    }
}
