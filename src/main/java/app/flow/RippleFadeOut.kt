/*
 * Fades the ripple's alpha down to 0 over 150 ms at constant speed; it drives the same Animatable
 * as the fade-in.
 */
package app.flow

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class RippleFadeOut(val animation: RippleAnimationState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animation.alpha.animateTo(0.0f, tween(durationMillis = 150, easing = LinearEasing))
    }
}
