/*
 * Builds one ExoPlayer per VideoSource and prepares it at once. A dispose effect keyed on that
 * player releases it when the video changes or the composable leaves. Repeat mode is applied on
 * every recomposition. An end listener reads the latest onEnded through updated state. A lifecycle
 * observer and a launched PlayerPlaybackSync effect, both keyed on autoPlay, steer playback. The
 * player is shown in an AndroidView built by PlayerViewFactory, with the title as its content
 * description when present.
 */
package app.video

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.ui.PlayerLifecycleObserver
import app.player.ui.PlayerPlaybackSync
import app.player.ui.PlayerViewFactory
import kotlinx.coroutines.CoroutineScope

/** A video to play: its address (assets as file:///android_asset/…) and its title. */
data class VideoSource(val url: String, val title: String?)

/**
 * Plays [video] in a media3 player: repeats it while [loop] is set, else reports its end to
 * [onEnded]; plays while [autoPlay] is set and follows the screen's lifecycle (resuming on start
 * only then); the player is released when the video leaves the screen.
 */
@Composable
fun VideoPlayer(
    video: VideoSource,
    loop: Boolean,
    modifier: Modifier,
    onEnded: (() -> Unit)?,
    onImageClicked: (() -> Unit)?,
    autoPlay: Boolean = true,
) {
    val context = LocalContext.current
    /**
     * The key is the whole data class, so a different url or title builds a new player rather than
     * swapping the media item.
     */
    val player = remember(video) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(
                MediaItem.Builder()
                    .setUri(video.url)
                    .setMediaMetadata(MediaMetadata.Builder().setTitle(video.title).build())
                    .build()
            )
            prepare()
        }
    }
    /**
     * Keyed on the same player as the remember above, so each replaced player is released exactly
     * when its successor is created.
     */
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    /**
     * This is set here rather than in the builder, so toggling loop reaches the existing player
     * without rebuilding it.
     */
    player.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    /**
     * The listener is registered once per player. Reading onEnded through this state means a new
     * lambda takes effect without re-registering, and a null one is skipped.
     */
    val ended = rememberUpdatedState(onEnded)
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) ended.value?.invoke()
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    /**
     * The observer is recreated whenever the lifecycle owner, player or autoPlay changes, so it
     * never holds a stale pair.
     */
    DisposableEffect(lifecycle, player, autoPlay) {
        val observer = PlayerLifecycleObserver(player, autoPlay)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(player, autoPlay, block = PlayerPlaybackSync(autoPlay, player, null) as suspend CoroutineScope.() -> Unit)
    val background = MaterialTheme.colorScheme.surfaceContainerHigh
    /**
     * The factory is remembered per player and background colour. The click handler is attached
     * only when one is given, so a null handler leaves the view unclickable.
     */
    AndroidView(
        factory = remember(player, background) { PlayerViewFactory(player, background) },
        modifier = modifier
            .semantics { video.title?.let { contentDescription = it } }
            .let { if (onImageClicked != null) it.clickable(onClick = onImageClicked) else it },
    )
}
