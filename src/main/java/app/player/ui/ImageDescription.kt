/*
 * Shows a remote picture in a box whose height follows an aspect-ratio state, which three Coil
 * state callbacks update. A loading flag decides whether the spinner shows. The ratio and the
 * callbacks are remembered per minRatio, and the flag per imageUrl. So a new address shows the
 * spinner again, while the box keeps its last ratio until a callback changes it.
 */
package app.player.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * A question's picture loaded by Coil, as wide as the card and as high as its aspect ratio (never
 * below [minRatio]; square while loading or failed); a progress indicator while it loads when
 * [showProgressIndicator] is set, and clickable when [onImageClicked] is given.
 */
@Composable
internal fun ImageDescription(
    imageUrl: String,
    description: String,
    showProgressIndicator: Boolean,
    minRatio: Float,
    onImageClicked: (() -> Unit)?,
) {
    // Starts at 1, raised to minRatio if that is larger: minRatio 1.5 gives 1.5, and minRatio 0.5
    // gives 1.
    val ratio = remember(minRatio) { mutableFloatStateOf(1.0f.coerceAtLeast(minRatio)) }
    var loading by remember(imageUrl) { mutableStateOf(true) }
    // All three callbacks write the same ratio state, and remembering them keeps the instances
    // stable across recompositions.
    val onLoading = remember(minRatio) { AspectRatioCallback(minRatio, ratio, 0) }
    val onSuccess = remember(minRatio) { AspectRatioCallback(minRatio, ratio, 1) }
    val onError = remember(minRatio) { AspectRatioCallback(minRatio, ratio, 2) }
    // aspectRatio derives the height from the width, so ratio 2 on a 300 dp wide card gives 150
    // dp. clickable is added only when there is a handler, so a picture without one takes no
    // clicks.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio.floatValue)
            .let { if (onImageClicked != null) it.clickable(onClick = onImageClicked) else it },
    ) {
        // Each state lambda sets the loading flag before forwarding to its callback. Fit shows the
        // whole picture inside the box without cropping.
        AsyncImage(
            model = imageUrl,
            contentDescription = description,
            modifier = Modifier.fillMaxSize(),
            onLoading = { loading = true; onLoading(it) },
            onSuccess = { loading = false; onSuccess(it) },
            onError = { loading = false; onError(it) },
            contentScale = ContentScale.Fit,
        )
        // Drawn after the image, so the spinner sits centred on top of it.
        if (showProgressIndicator && loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
