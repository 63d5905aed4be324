package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Compose's easing curves. */
object Easings {
    /** Material's standard easing. */
    @JvmField val standard: Easing = FastOutSlowInEasing
}

/** Compose's float animations. */
object FloatAnimations {
    /** animateFloatAsState */
    @Composable
    fun animateAsState(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String): State<Float> =
        animateFloatAsState(targetValue, animationSpec, label = label)
}
