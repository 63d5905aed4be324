package app.shortcuts

import testutil.MemoryStore
import android.content.Context
import android.content.pm.ShortcutManager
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
import room.UserDataRepository

/** The launcher gets the learn coach and new test shortcuts once, each opening its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LauncherShortcutsTest {

    /** Keeps the settings message in memory, as the settings store keeps it on disk. */

    @Test
    fun shortcutsAreInstalledOnce() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = UserDataRepository(MemoryStore())
        val installer = ShortcutInstaller(
            context, Dispatchers.Unconfined, repository, FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
        )
        val manager = context.getSystemService(ShortcutManager::class.java)!!

        installer.updateShortcuts()

        val shortcuts = manager.dynamicShortcuts.sortedBy { it.id }
        assertEquals(listOf("learn_coach_shortcut", "new_test_shortcut"), shortcuts.map { it.id })
        assertEquals(
            listOf(
                "de_boat_standardDefault://practice?sequence=0&category_code=0&mode=LEARN",
                "de_boat_standardDefault://practice?test_id=-1&mode=TEST",
            ),
            shortcuts.map { it.intent!!.data.toString() },
        )
        assertTrue(repository.userData.first().shortcutsInstalled)

        // Once installed, a later start leaves the launcher's shortcuts as they are.
        manager.removeAllDynamicShortcuts()
        installer.updateShortcuts()
        assertTrue(manager.dynamicShortcuts.isEmpty())
    }
}
