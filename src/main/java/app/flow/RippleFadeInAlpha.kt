/*
 * Fades the ripple's alpha up to 1 over 75 ms at constant speed, suspending the caller until the
 * animation finishes or is cancelled.
 */
package app.flow

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class RippleFadeInAlpha(val animation: RippleAnimationState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animation.alpha.animateTo(1.0f, tween(durationMillis = 75, easing = LinearEasing))
    }
}
