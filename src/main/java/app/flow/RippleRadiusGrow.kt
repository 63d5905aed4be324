/*
 * Grows the ripple's radiusProgress to 1 over 225 ms with fast-out, slow-in easing, suspending the
 * caller until the animation finishes or is cancelled.
 */
package app.flow

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class RippleRadiusGrow(val animation: RippleAnimationState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animation.radiusProgress.animateTo(1.0f, tween(durationMillis = 225, easing = FastOutSlowInEasing))
    }
}
