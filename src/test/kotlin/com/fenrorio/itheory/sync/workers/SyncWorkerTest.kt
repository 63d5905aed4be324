/*
 * Checks that the sync worker's result and its analytics events follow the repository's syncAll
 * answer. The repository is a reflection proxy that answers syncAll with a fixed Boolean and
 * throws for any other method. The logger records event types in one shared list. The preferences
 * store rests on a data store that holds nothing and refuses writes. Each worker is built fresh
 * per run, while the event list carries over until it is cleared.
 */
package com.fenrorio.itheory.sync.workers

import testutil.workerParameters
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PreferencesStore
import repository.LocalRepository

/** The background sync hands the learner's answers and tests to the repository and reports how it went. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shared by both runs of the test; it is cleared between them so each run's events are
     * compared alone.
     */
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsLogger {
        override fun logEvent(event: AnalyticsEvent) {
            events += event.type
        }
    }

    /** A repository whose syncAll answers synced; the worker calls nothing else. */
    private fun repository(synced: Boolean) = Proxy.newProxyInstance(
        LocalRepository::class.java.classLoader, arrayOf(LocalRepository::class.java),
    ) { _, method, _ ->
        if (method.name == "syncAll") synced else throw UnsupportedOperationException(method.name)
    } as LocalRepository

    private fun worker(synced: Boolean): SyncWorker {
        val parameters = workerParameters()
        return SyncWorker(context, parameters, Dispatchers.Unconfined, PreferencesStore(context, NoStore), repository(synced), analytics)
    }

    @Test
    fun syncSucceedsOnlyWhenTheRepositorySyncedEverything() {
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(true).doWork() })
        assertEquals(listOf("network_sync_started", "network_sync_successful"), events)

        events.clear()
        // Checked by type, so any Failure passes whatever output data it carries.
        assertTrue(runBlocking { worker(false).doWork() } is ListenableWorker.Result.Failure)
        assertEquals(listOf("network_sync_started", "network_sync_failed"), events)
    }

    /** The preferences the worker is handed; the sync reads none. */
    private object NoStore : DataStore<Preferences> {
        /**
         * Emits one empty Preferences and throws on any write, so a write by the worker would fail
         * the test.
         */
        override val data = flowOf(emptyPreferences())
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) = throw UnsupportedOperationException()
    }
}
