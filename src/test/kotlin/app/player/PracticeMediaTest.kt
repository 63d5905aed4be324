/*
 * Drives the started application through the sample set the way a user would, by tapping texts and
 * waiting for them through Device. practise opens a category's unanswered questions. The tests
 * then read the screen directly: the card picture is found through the Compose semantics of every
 * window, and its centre pixel is read from a drawing of the window. The document shows up as a
 * started view intent, and the video is read from the PlayerView's player.
 */
package app.player

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.fenrorio.itheory.StartedTheoryApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.Device
import testutil.startWithSampleSet

/**
 * The sample set's media in practice, on the started app driven as a device runs it: a question's
 * picture shows, its document opens, its video plays (build/sample/make-media.py made them).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class, qualifiers = "w411dp-h891dp")
class PracticeMediaTest {

    private val app = ApplicationProvider.getApplicationContext<StartedTheoryApplication>()

    /** Buys and chooses the sample set, then practises [category]'s new questions from the learn tab. */
    private fun practise(category: String, test: (Device) -> Unit) {
        app.startWithSampleSet { _, device ->
            device.tap("Learn")
            device.waitFor(category)
            device.tap(category)
            device.waitFor("Unanswered")
            device.tap("Unanswered")
            device.waitFor("Question 1|4")
            test(device)
        }
    }

    /** Answers [code] with its right answer and turns to the next question. */
    private fun Device.answer(code: String) {
        // Waits first because the card for the next question may not be composed yet.
        waitFor("Answer $code.a")
        tap("Answer $code.a")
        tap("Check")
        // Next is tapped only once it has appeared after Check.
        waitFor("Next")
        tap("Next")
    }

    /**
     * Flattens a view tree depth-first, with the view itself first.
     */
    private fun views(view: View): List<View> = listOf(view) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Walks semantics nodes in the same depth-first order; pictureOf starts from the unmerged
     * root, so image nodes inside a merged card are still visited.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The picture of [question]'s card on screen (an image described by the question's name), if any. */
    private fun Device.pictureOf(question: String) = windows().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull {
            // Matching on role as well as description keeps non-image nodes with the same name
            // out.
            it.config.getOrNull(SemanticsProperties.Role) == Role.Image &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(question)
        }

    @Test
    fun aQuestionsPictureShowsItsPlaceholderAndItsDocumentOpens() = practise("Traffic rules") { device ->
        device.answer("1.01")
        device.waitFor("Question 2|4")
        // Question 1.02's picture: the placeholder's colour fills the middle of the picture.
        device.waitUntil(what = "the picture drawn") {
            // The wait retries until the picture node exists and its centre pixel matches.
            val picture = device.pictureOf("Question 1.02") ?: return@waitUntil false
            val centre = picture.boundsInWindow.center
            val window = device.windows().first()
            // The window is drawn into a fresh ARGB bitmap, so the pixel is what the view tree
            // renders, read at the picture's centre in window coordinates.
            val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(screen))
            screen.getPixel(centre.x.toInt(), centre.y.toInt()) == 0xFF9FB8D4.toInt()
        }
        device.capture("practice-picture")

        device.answer("1.02")
        device.waitFor("Question 3|4")
        // Question 1.03 names the reference document: no picture, an Open button.
        assertNull(device.pictureOf("Question 1.03"))
        device.tap("Open")
        // The activities started so far (the store's purchase screen among them) are passed over.
        var opened: Intent? = null
        device.waitUntil(what = "the document opened") {
            // Consumes started activities until one is a view intent; when the queue runs empty
            // the sequence ends, firstOrNull gives null and the wait polls again.
            opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            opened != null
        }
        assertEquals("content://com.fenrorio.itheory.provider/external_cache/docs/reference.pdf", opened!!.data.toString())
        val copy = File(app.externalCacheDir, "docs/reference.pdf")
        // The copy in the external cache must match the asset byte for byte.
        assertTrue(copy.readBytes().contentEquals(app.assets.open("docs/reference.pdf").readBytes()))
    }

    @Test
    fun aQuestionsVideoPlaysOnItsPage() = practise("Vehicle technology") { device ->
        // Question 3.01 names its video: the card's player plays it from the assets, over and over.
        device.waitFor("Question 3.01")
        assertNull(device.pictureOf("Question 3.01"))
        // Exactly one PlayerView must exist across all windows; single fails otherwise.
        val player = device.windows().flatMap { views(it) }.filterIsInstance<PlayerView>().single().player!!
        device.waitUntil(what = "the video playing") { player.isPlaying }
        assertEquals("file:///android_asset/videos/question/3.01.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The duration is in milliseconds, so the asset runs one second.
        assertEquals(1000L, player.duration)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
    }
}
