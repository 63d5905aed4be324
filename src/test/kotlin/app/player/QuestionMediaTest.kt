/*
 * Tests the media pieces of the question screen one at a time: the playback sync and the lifecycle
 * observer against a real ExoPlayer, and QuestionCard composed alone with recording callbacks.
 * Opening a document or a link runs partly on an IO dispatcher and launches on the main looper.
 * The tests therefore keep idling the Robolectric main looper until a started activity shows up,
 * and then read its intent.
 */
package app.player

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.AnswerState
import app.model.MediaType
import app.player.state.QuestionCallbacks
import app.player.ui.PlayerLifecycleObserver
import app.player.ui.QuestionCard
import app.player.ui.PlayerPlaybackSync
import app.ui.OpenCustomTabLauncherCoroutine
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Question media: PDFs and links open in a custom tab, a video player follows the page and the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionMediaTest {

    @get:Rule
    val rule = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs the launcher on IO and idles the main looper every 5 ms until it completes; await then
     * rethrows any failure before the started activity is taken.
     */
    private fun openInCustomTab(url: String): Intent {
        @Suppress("OPT_IN_USAGE")
        val opening = GlobalScope.async(Dispatchers.IO) { OpenCustomTabLauncherCoroutine(url, app, 0x336699).invoke(this) }
        // The tab is launched on the main thread, which the test drives.
        while (!opening.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        runBlocking { opening.await() }
        // The launched intent is taken from the shadow application, which records activity starts
        // instead of running them.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theVideoPlaysOnlyOnItsPageAndResumesOnStartOnlyWhenAsked() {
        val player = ExoPlayer.Builder(app).build()
        // Throws on any lifecycle access, so the observer passes only if it acts on the event
        // alone.
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        // PlayerPlaybackSync's result is run as a suspending block inside runBlocking, so the call
        // finishes before the assertion.
        @Suppress("UNCHECKED_CAST")
        fun sync(shouldPlay: Boolean) = runBlocking {
            (PlayerPlaybackSync(shouldPlay, player, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        sync(true)
        assertTrue(player.playWhenReady)
        sync(false)
        assertFalse(player.playWhenReady)

        // A false flag leaves a paused player paused on start.
        PlayerLifecycleObserver(player, false).onStateChanged(owner, Lifecycle.Event.ON_START)
        assertFalse(player.playWhenReady)
        // A true flag makes resume set playWhenReady again.
        PlayerLifecycleObserver(player, true).onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        assertTrue(player.playWhenReady)
        // Pausing does not look at the flag.
        PlayerLifecycleObserver(player, true).onStateChanged(owner, Lifecycle.Event.ON_PAUSE)
        assertFalse(player.playWhenReady)
        // The player is built here, so the test releases it.
        player.release()
    }

    @Test
    fun theQuestionCardOpensItsPdfAndReportsMailAndTheOppositeBookmarkForItsQuestion() {
        val reported = mutableListOf<Any>()
        // Both callbacks append to one list, so the assertion also checks their order.
        val callbacks = object : QuestionCallbacks {
            override val onMailClicked: (String) -> Unit = { reported += "mail $it" }
            override val onBookmarkChanged: (String, Boolean) -> Unit = { code, on -> reported += "bookmark $code $on" }
        }
        rule.setContent {
            QuestionCard(
                callbacks, null, "Signs", "Question 1|12", AnswerState.CORRECT, "Q7", "What does this sign mean?", "",
                "file:///android_asset/docs/reference.pdf", "Publisher", true, false, false, MediaType.PDF,
                onCategoryImageClicked = {}, onImageClicked = {},
            )
        }
        rule.onNodeWithText("What does this sign mean?").assertIsDisplayed()
        rule.onNodeWithText("Correct").assertIsDisplayed()
        rule.onNodeWithContentDescription("Report an error").performClick()
        rule.onNodeWithContentDescription("Bookmark").performClick()
        // The bookmark tap reports false, the opposite of the state the card was given.
        assertEquals(listOf("mail Q7", "bookmark Q7 false"), reported)

        // The PDF is copied from the assets to the external cache and opened through the FileProvider.
        rule.onNodeWithText("Open").performClick()
        // The copy runs on IO, the launch on the main thread, which the test drives.
        for (i in 0 until 500) {
            // Peeks without taking, so the intent is still there for nextStartedActivity below; at
            // most 500 polls, 10 ms apart.
            if (shadowOf(app).peekNextStartedActivity() != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val pdf = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("content://com.fenrorio.itheory.provider/external_cache/docs/reference.pdf", pdf.data.toString())
        // The viewer needs read access to the content URI, and the new-task flag lets the start
        // come from a non-activity context.
        assertTrue(pdf.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(pdf.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val copy = File(app.externalCacheDir, "docs/reference.pdf")
        assertTrue(copy.readBytes().contentEquals(app.assets.open("docs/reference.pdf").readBytes()))

        // A file in the asset root is copied alone.
        val root = openInCustomTab("file:///android_asset/content_import.db")
        assertEquals("content://com.fenrorio.itheory.provider/external_cache/content_import.db", root.data.toString())
        // The file lands directly under the external cache, with no subfolder.
        assertTrue(File(app.externalCacheDir, "content_import.db").isFile)

        // A link opens as it is.
        assertEquals("https://example.org/rules", openInCustomTab("https://example.org/rules").data.toString())
    }
}
