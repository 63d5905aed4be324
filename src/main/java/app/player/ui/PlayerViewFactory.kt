/*
 * Builds a media3 PlayerView for a given ExoPlayer and Compose background color each time it is
 * invoked with a Context. Because it is a (Context) -> PlayerView function, an instance can be
 * passed wherever such a view factory is expected.
 */
package app.player.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.common.util.RepeatModeUtil
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val exoPlayer: ExoPlayer,
    private val backgroundColor: Color
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(context).apply {
            // Every view this factory creates is bound to the same ExoPlayer instance, so those
            // views share one playback state.
            setPlayer(exoPlayer)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The view is full width with WRAP_CONTENT height, and fixed-width resizing sets that
            // height from the video's aspect ratio.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            setBackgroundColor(backgroundColor.toArgb())
            // Контроллер без автопоказа и без лишних кнопок.
            setControllerAutoShow(false)
            // Once the controller is shown, it hides again after one second without interaction.
            setControllerShowTimeoutMs(1000)
            setControllerHideOnTouch(true)
            setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL)
            setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            setShowVrButton(false)
            setShowNextButton(false)
            setShowPreviousButton(false)
            setShowFastForwardButton(false)
            setShowRewindButton(false)
        }
    }
}
