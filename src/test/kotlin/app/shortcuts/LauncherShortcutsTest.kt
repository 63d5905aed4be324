/*
 * Runs ShortcutInstaller against Robolectric's ShortcutManager, with Firebase Analytics shadowed
 * so that logged event names are kept. The first update must add the learn coach and new test
 * shortcuts with their practice routes and set shortcutsInstalled in the user data. It must also
 * log no events. After the launcher's shortcuts are removed, a second update must leave the list
 * empty, because the stored flag is already set.
 */
package app.shortcuts

import testutil.MemoryStore
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import room.UserDataRepository

/** The launcher gets the learn coach and new test shortcuts once, each opening its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [LauncherShortcutsTest.RecordedAnalytics::class])
class LauncherShortcutsTest {

    /** Firebase Analytics, recording the events that the app logs. */
    @Implements(FirebaseAnalytics::class)
    class RecordedAnalytics {
        /**
         * Robolectric keeps one shadow per analytics object, so Shadow.extract on the instance the
         * logger holds returns this list.
         */
        val events = ArrayList<String>()

        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            events += name
        }
    }

    @Test
    fun shortcutsAreInstalledOnce() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // MemoryStore starts from its defaults, so nothing marks the shortcuts as installed before
        // the first update.
        val repository = UserDataRepository(MemoryStore())
        val analytics = FirebaseAnalytics.getInstance(context)
        val installer = ShortcutInstaller(context, Dispatchers.Unconfined, repository, FirebaseEventLogger(analytics))
        val manager = context.getSystemService(ShortcutManager::class.java)!!

        installer.updateShortcuts()

        // Sorted by id, because the order ShortcutManager returns them in is not asserted.
        val shortcuts = manager.dynamicShortcuts.sortedBy { it.id }
        assertEquals(listOf("learn_coach_shortcut", "new_test_shortcut"), shortcuts.map { it.id })
        // The learn coach opens practice in LEARN mode with sequence 0 and category 0. A new test
        // opens TEST mode with test id -1.
        assertEquals(
            listOf(
                "de_boat_standardDefault://practice?sequence=0&category_code=0&mode=LEARN",
                "de_boat_standardDefault://practice?test_id=-1&mode=TEST",
            ),
            shortcuts.map { it.intent!!.data.toString() },
        )
        // The stored flag is what makes a later update skip the install.
        assertTrue(repository.userData.first().shortcutsInstalled)
        // An install that worked logs no error.
        assertEquals(emptyList<String>(), Shadow.extract<RecordedAnalytics>(analytics).events)

        // Once installed, a later start leaves the launcher's shortcuts as they are.
        manager.removeAllDynamicShortcuts()
        // Runs the installer again after the launcher's shortcuts are gone. The flag set by the
        // first run makes it add nothing.
        installer.updateShortcuts()
        assertTrue(manager.dynamicShortcuts.isEmpty())
    }
}
