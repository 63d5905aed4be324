package quiz.scheme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** One extended color role: the color, the color on it, its container and the color on the container. */
@Immutable
data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color,
)
