package app.dialog

import testutil.MemoryStore
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.UserDataRepository

/** The rating dialog's submission: when it opens the store, and that the rating is kept. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatingDialogTest {

    /** Keeps the settings message in memory, as the settings store keeps it on disk. */

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun aGoodFirstRatingOpensTheStoreAndIsKeptSoTheStoreIsNotOfferedAgain() = runBlocking {
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val store = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + context.packageName))
            .setPackage("com.android.vending")
        shadowOf(context.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        val viewModel = RatingViewModel(UserDataRepository(MemoryStore()))
        assertFalse(viewModel.ratingValueProvider.isRated())

        this.launchRatingSubmit(viewModel, 5f, context).join()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals("com.android.vending", opened.`package`)
        assertEquals("market://details?id=" + context.packageName, opened.dataString)
        assertEquals(5f, viewModel.userDataRepository.userData.first().rating)
        assertTrue(viewModel.ratingValueProvider.isRated())

        // Once rated, even a good rating stays in the app; a low one never goes to the store.
        this.launchRatingSubmit(viewModel, 5f, context).join()
        this.launchRatingSubmit(viewModel, 2f, context).join()
        assertNull(shadowOf(context).nextStartedActivity)
        assertEquals(2f, viewModel.userDataRepository.userData.first().rating)
    }
}
