/*
 * Models the Android ripple state that an interaction collector drives: a container hands out one
 * host per node, and a host records the active press and calls the node's invalidation callback
 * when a ripple starts or ends. addRipple keeps only the press and the callback; bounds, size,
 * radius, colour and alpha are passed in but not stored.
 */
package app.flow

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/**
 * material-ripple's Android ripple node (internal to the library), as the interaction collector
 * ([CodeFlowCollector] kind 0) reads it: its view, container and current host, the ripple's
 * bounds, size, radius, colour and alpha, and the state layer of hover and focus.
 */
interface RippleIndicationNode {
    val view: View
    var rippleContainer: RippleContainer?
    val rippleHost: MutableState<RippleHost?>
    val bounded: Boolean
    val rippleSize: Size
    val rippleRadius: Int
    val color: State<Color>
    val rippleAlpha: State<RippleAlpha>
    val onInvalidateRipple: () -> Unit
    val stateLayer: StateLayer
}

/** The hover and focus layer of a ripple. */
interface StateLayer {
    fun handleInteraction(interaction: Interaction, scope: CoroutineScope)
}

/** The ripple of a press: started by [addRipple], ended by [removeRipple]. */
class RippleHost {
    var press: PressInteraction.Press? = null
        private set
    /**
     * Starts as a no-op, so removeRipple before any addRipple only clears press.
     */
    private var onInvalidate: () -> Unit = {}

    fun addRipple(
        press: PressInteraction.Press,
        bounded: Boolean,
        size: Size,
        radius: Int,
        color: Color,
        alpha: Float,
        onInvalidateRipple: () -> Unit,
    ) {
        this.press = press
        // Saved so that removeRipple later invalidates the same node; called now so the new ripple
        // gets drawn.
        onInvalidate = onInvalidateRipple
        onInvalidateRipple()
    }

    fun removeRipple() {
        press = null
        onInvalidate()
    }
}

/** A view's ripple hosts, one per node. */
class RippleContainer(val view: View) {
    /**
     * Entries are never removed, so each host lives as long as its container; keys use the node's
     * equals and hashCode.
     */
    private val hosts = HashMap<RippleIndicationNode, RippleHost>()

    fun getRippleHost(node: RippleIndicationNode): RippleHost = hosts.getOrPut(node) { RippleHost() }
}

/** Makes the ripple container of a view. */
object RippleContainers {
    /**
     * Each call makes a new container with no hosts, so two calls for one view don't share hosts.
     */
    @JvmStatic
    fun create(view: View): RippleContainer = RippleContainer(view)
}

/** A ripple's animation: its radius and centre progress and its alpha, each from 0 to 1. */
class RippleAnimationState {
    val radiusProgress = Animatable(0f)
    val centerProgress = Animatable(0f)
    val alpha: Animatable<Float, AnimationVector1D> = Animatable(0f)
}
