package app.achievements

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.progress.SliderStyle
import app.shapes.FractionShape

@Composable
fun ProgressTrack(
    progress: Float,
    style: SliderStyle
) {
    val painter = painterResource(style.backgroundRes)
    // Only the part from the current progress to the end is shown.
    Canvas(modifier = Modifier.fillMaxSize().clip(FractionShape(progress, 1.0f))) {
        // The painter is drawn at the full canvas size, so the image stretches to the bar's
        // bounds.
        with(painter) { draw(size, alpha = style.alpha) }
    }
}

@Composable
fun ProgressFill(
    progress: Float,
    style: SliderStyle
) {
    val painter = painterResource(style.progressBarRes)
    // Only the part from the start to the current progress is shown.
    Canvas(modifier = Modifier.fillMaxSize().clip(FractionShape(0.0f, progress))) {
        with(painter) { draw(size, alpha = style.alpha) }
    }
}

@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier,
    style: SliderStyle
) {
    Box(modifier = modifier) {
        // The track is drawn first and the fill on top; both use the same progress, so their clips
        // meet at the same point.
        ProgressTrack(progress, style)
        ProgressFill(progress, style)
    }
}
