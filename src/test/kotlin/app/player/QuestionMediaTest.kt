package app.player

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import app.player.ui.PlayerLifecycleObserver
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Question media: PDFs and links open in a custom tab, a video player follows the page and the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionMediaTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openInCustomTab(url: String): Intent {
        @Suppress("OPT_IN_USAGE")
        val opening = GlobalScope.async(Dispatchers.IO) { OpenCustomTabLauncherCoroutine(url, app, 0x336699).invoke(this) }
        // The tab is launched on the main thread, which the test drives.
        while (!opening.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        runBlocking { opening.await() }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anAssetPdfIsCopiedToTheCacheAndOpenedThroughTheFileProviderWhileALinkOpensAsIs() {
        val pdf = openInCustomTab("file:///android_asset/docs/reference.pdf")
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("content://com.fenrorio.itheory.provider/external_cache/docs/reference.pdf", pdf.data.toString())
        assertTrue(pdf.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(pdf.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val copy = File(app.externalCacheDir, "docs/reference.pdf")
        assertTrue(copy.readBytes().contentEquals(app.assets.open("docs/reference.pdf").readBytes()))

        val link = openInCustomTab("https://example.org/rules")
        assertEquals("https://example.org/rules", link.data.toString())
    }

    @Test
    fun theVideoPlaysOnlyOnItsPageAndResumesOnStartOnlyWhenAsked() {
        val player = ExoPlayer.Builder(app).build()
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        @Suppress("UNCHECKED_CAST")
        fun sync(shouldPlay: Boolean) = runBlocking {
            (PlayerPlaybackSync(shouldPlay, player, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        sync(true)
        assertTrue(player.playWhenReady)
        sync(false)
        assertFalse(player.playWhenReady)

        PlayerLifecycleObserver(player, false).onStateChanged(owner, Lifecycle.Event.ON_START)
        assertFalse(player.playWhenReady)
        PlayerLifecycleObserver(player, true).onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        assertTrue(player.playWhenReady)
        // Pausing does not look at the flag.
        PlayerLifecycleObserver(player, true).onStateChanged(owner, Lifecycle.Event.ON_PAUSE)
        assertFalse(player.playWhenReady)
        player.release()
    }
}
