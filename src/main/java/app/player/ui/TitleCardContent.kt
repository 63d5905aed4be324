/*
 * Shows the media at the top of a title card. With showVideo set, a Box layers an optional image
 * under a full-width video player; otherwise it shows just the image, or nothing when imageUrl is
 * empty. Both image paths pass a zero minimum ratio, and they show a progress indicator only when
 * the remembered flag below is true.
 */
package app.player.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.model.ClickAction
import app.video.VideoPlayer
import app.video.VideoSource

@Composable
internal fun TitleCardContent(
    showVideo: Boolean,
    imageUrl: String,
    description: String,
    onImageClicked: (() -> Unit)?,
    clickAction: ClickAction,
    videoUrl: String,
    animationLoop: Boolean,
    videoTitle: String?,
) {
    val configuration = LocalConfiguration.current
    // Only outside landscape and without a click action
    val executionOrderPreference = remember(configuration) {
        configuration.orientation != Configuration.ORIENTATION_LANDSCAPE && clickAction == ClickAction.NONE
    }
    if (showVideo) {
        // Box draws later children on top, so the video covers the image wherever they overlap.
        Box {
            if (imageUrl.isNotEmpty()) {
                ImageDescription(
                    imageUrl = imageUrl,
                    description = description,
                    showProgressIndicator = executionOrderPreference,
                    minRatio = 0.0f,
                    onImageClicked = onImageClicked,
                )
            }
            // This is rebuilt only when videoUrl changes, so the player keeps the same source
            // across recompositions.
            val video = remember(videoUrl) { VideoSource(videoUrl, videoTitle) }
            VideoPlayer(
                video = video,
                loop = animationLoop,
                modifier = Modifier.fillMaxWidth(),
                onEnded = null,
                onImageClicked = null,
            )
        }
    } else if (imageUrl.isNotEmpty()) {
        ImageDescription(
            imageUrl = imageUrl,
            description = description,
            showProgressIndicator = executionOrderPreference,
            minRatio = 0.0f,
            onImageClicked = onImageClicked,
        )
    }
}
