/*
 * Picks an image aspect ratio (width over height) for each Coil painter state. The kind value
 * decides which state the argument is cast to, so a state that doesn't match throws
 * ClassCastException.
 */
package app.player.ui

import androidx.compose.runtime.MutableFloatState
import coil.compose.AsyncImagePainter

// Updates the image aspect ratio for the loading (0), success (1) and error states,
// never going below [ratio].
class AspectRatioCallback(
    private val ratio: Float,
    private val ratioState: MutableFloatState,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as AsyncImagePainter.State.Loading
                ratioState.floatValue = 1.0f.coerceAtLeast(ratio)
            }
            1 -> {
                val drawable = (it as AsyncImagePainter.State.Success).result.drawable
                // An 800x400 drawable gives 2.0, and height is floored at 1 so the division never
                // divides by zero.
                ratioState.floatValue =
                    (drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat().coerceAtLeast(1.0f))
                        .coerceAtLeast(ratio)
            }
            else -> {
                it as AsyncImagePainter.State.Error
                ratioState.floatValue = 1.0f.coerceAtLeast(ratio)
            }
        }
    }
}
