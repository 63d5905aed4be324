/*
 * Animates the ripple's centerProgress to 1 over 225 ms at constant speed, suspending the caller
 * until the animation finishes or is cancelled.
 */
package app.flow

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class RippleCenterMove(val animation: RippleAnimationState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animation.centerProgress.animateTo(1.0f, tween(durationMillis = 225, easing = LinearEasing))
    }
}
