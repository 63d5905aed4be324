package app.checkout

import testutil.MemoryStore
import app.theme.DarkThemeConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** Finishing onboarding through the held repository is stored and read back as user data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDataRepositoryHolderTest {

    /** Keeps the settings message in memory, as the settings store keeps it on disk. */

    @Test
    fun hidingOnboardingAndRatingAreKeptInUserData() = runBlocking {
        val holder = UserDataRepositoryHolder(UserDataRepository(MemoryStore()))
        val repository = holder.userDataRepository
        val before = repository.userData.first()
        assertEquals(DarkThemeConfig.FOLLOW_SYSTEM, before.darkThemeConfig)
        assertNull(before.additionalLanguage)
        assertNull(before.testDate)

        repository.setShouldHideOnboarding(true)
        repository.submitRating(4.5f)
        repository.markContestDialogShown()

        val after = repository.userData.first()
        assertTrue(after.shouldHideOnboarding)
        assertEquals(4.5f, after.rating)
        assertEquals(1, after.contestShown)
    }
}
