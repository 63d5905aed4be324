/*
 * Lays out one LinearProgressIndicator per progress entry in a row. Each has weight 1, so the
 * segments share the width equally, with 4 dp gaps between them.
 */
package app.designsystem.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A progress bar in segments of equal width: segment i is filled to [progress] i in [colors] i,
 * over [trackColor].
 */
@Composable
fun SegmentedProgressBar(progress: Array<Float>, colors: Array<Color>, modifier: Modifier = Modifier, trackColor: Color) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The progress array sets the segment count. A segment past the end of colors takes the
        // last color, so three fractions and two colors paint the third segment like the second.
        // If colors is empty, last() throws as soon as any segment is composed.
        progress.forEachIndexed { i, fraction ->
            LinearProgressIndicator(
                progress = { fraction },
                modifier = Modifier.weight(1f).height(4.dp),
                color = colors.getOrElse(i) { colors.last() },
                trackColor = trackColor,
            )
        }
    }
}
