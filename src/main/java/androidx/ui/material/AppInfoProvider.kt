/*
 * Animates a button's elevation from its interactions. animateElevation maps an Interaction to one
 * of four Dp targets and animates the single shared animatable to it. InteractionUpdate wraps that
 * call as a suspend block that a coroutine launch can run. The remaining helpers read the Enter or
 * Focus that an Exit or Unfocus ends, and expose State reads and writes as plain calls.
 */
package androidx.ui.material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * material3's floating action button elevation (FloatingActionButtonElevationAnimatable), under
 * the name StateFlowCollector's interaction branch (kind 0) reads it by: animates to the elevation
 * of the latest interaction still in progress.
 */
class AppInfoProvider(
    private val defaultElevation: Dp,
    private val pressedElevation: Dp,
    private val hoveredElevation: Dp,
    private val focusedElevation: Dp,
) {
    /**
     * Starts at the resting elevation; Dp.VectorConverter is what lets Animatable interpolate Dp
     * values.
     */
    val animatable = Animatable(defaultElevation, Dp.VectorConverter)

    suspend fun animateElevation(to: Interaction?) {
        // Only a press, a hover enter or a focus picks a raised target. Null and any other
        // interaction, such as a release or an exit, fall back to the default elevation.
        val target = when (to) {
            is PressInteraction.Press -> pressedElevation
            is HoverInteraction.Enter -> hoveredElevation
            is FocusInteraction.Focus -> focusedElevation
            else -> defaultElevation
        }
        // animateTo suspends until the target is reached. Calling it again while it runs cancels
        // the running animation, so the newest interaction wins.
        animatable.animateTo(target)
    }
}

/** The launched step of StateFlowCollector's kind 0: animates [provider] to [interaction]. */
class InteractionUpdate(
    private val provider: AppInfoProvider,
    private val interaction: Interaction?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        provider.animateElevation(interaction)
    }
}

/** The hover start a hover end closes, and the focus a loss of focus closes. */
internal fun HoverInteraction.Exit.start(): HoverInteraction.Enter = enter

internal fun FocusInteraction.Unfocus.gained(): FocusInteraction.Focus = focus

/** State reads and writes in the call form StateFlowCollector uses. */
internal fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

internal fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) {
    value = newValue
}
