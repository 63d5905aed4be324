/*
 * Checks in Robolectric that the alarm receiver and the boot receiver, fired one after the other,
 * leave exactly one enqueued unique work under the training alert name. The test application acts
 * as its own singleton component, so the receivers reach a TrainingAlertScheduler through
 * SingletonEntryPoint. WorkManager has to be initialized before either receiver runs. Its worker
 * executor discards every task, so the queued work stays ENQUEUED and never runs.
 */
package com.fenrorio.itheory.core.alert

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.alert.TrainingAlertScheduler
import app.di3.SingletonEntryPoint
import com.fenrorio.itheory.core.alert.platform.TrainingAlertBootReceiver
import com.fenrorio.itheory.core.alert.platform.TrainingAlertReceiver
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alarm's and the boot broadcast queue the training alert worker, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrainingAlertReceiverTest.App::class)
class TrainingAlertReceiverTest {

    /** An application whose singleton component holds the receivers' entry point. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * The component implements the entry point itself, and analytics() builds a new
         * TrainingAlertScheduler bound to this application on every call.
         */
        private val component = object : SingletonEntryPoint, GeneratedComponent {
            override fun analytics() = TrainingAlertScheduler(this@App)
        }

        /**
         * An entry-point lookup on this application gets this object, so it has to implement
         * SingletonEntryPoint.
         */
        override fun generatedComponent(): Any = component
    }

    @Test
    fun alarmAndBootQueueTheAlertOnce() {
        val context = ApplicationProvider.getApplicationContext<App>()
        // Work is queued but not run: its executor keeps the tasks.
        val held = Executor { }
        // The empty executor drops each worker task, while the single-thread task executor still
        // records the enqueue in WorkManager's database.
        WorkManager.initialize(
            context,
            Configuration.Builder().setExecutor(held).setTaskExecutor(Executors.newSingleThreadExecutor()).build(),
        )

        // The alarm broadcast comes first and the boot broadcast second. The assertion below
        // expects both enqueues to end in one unique work entry.
        TrainingAlertReceiver().onReceive(context, Intent())
        TrainingAlertBootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        val queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("TrainingAlertWorkName").get()
        assertEquals(1, queued.size)
        // The state is ENQUEUED rather than RUNNING or SUCCEEDED because the held executor never
        // started the worker.
        assertEquals(WorkInfo.State.ENQUEUED, queued.single().state)
    }
}
