/*
 * Builds the settings store on a given file, inside a scope that has its own Job, and wraps it in
 * UserDataRepository. It runs one block against it, then cancels and joins the scope. The test
 * runs three stores one after another on the same file. The first writes settings, the second
 * checks they were kept, and the third checks that unreadable bytes fail the read with a
 * CorruptionException and are left in the file.
 */
package app.prefs.flow

import androidx.datastore.core.CorruptionException
import app.theme.DarkThemeConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import store.StoreSerializer
import t2.e_2

/** The settings DataStore, made as the singleton component makes it, keeps the user's settings in its file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsDataStoreTest {

    @get:Rule val folder = TemporaryFolder()

    private fun <R> withStore(file: java.io.File, block: suspend (UserDataRepository) -> R): R {
        val job = Job()
        // The store's work runs on Dispatchers.IO under job, so cancelling job in the finally
        // block stops everything this store started.
        val store = P_2(U_2(StoreSerializer(22)) { file }, listOf(e_2(emptyList(), null)), null, CoroutineScope(Dispatchers.IO + job))
        return runBlocking {
            try {
                block(UserDataRepository(store))
            } finally {
                // The file is free for the next store once the scope has ended.
                job.cancelAndJoin()
            }
        }
    }

    @Test
    fun settingsAreKeptInTheFileAndAnUnreadableFileFailsTheRead() {
        val file = folder.root.resolve("user_preferences.pb")
        // The first store starts on an empty file, so FOLLOW_SYSTEM comes back without ever being
        // set.
        val first = withStore(file) { repository ->
            repository.setShouldHideOnboarding()
            repository.submitRating(4f)
            repository.userData.first()
        }
        assertTrue(first.shouldHideOnboarding)
        assertEquals(DarkThemeConfig.FOLLOW_SYSTEM, first.darkThemeConfig)

        val reopened = withStore(file) { it.userData.first() }
        assertTrue(reopened.shouldHideOnboarding)
        assertEquals(4f, reopened.rating)

        // Overwrites the kept settings with three bytes that the serializer cannot read.
        file.writeBytes(byteArrayOf(-1, -1, -1))
        val failure = withStore(file) { runCatching { it.userData.first() }.exceptionOrNull() }
        assertTrue(failure is CorruptionException)
        // A failed read leaves the bad bytes in place rather than emptying or replacing the file.
        assertFalse(file.readBytes().isEmpty())
    }
}
