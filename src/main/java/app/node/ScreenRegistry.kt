/*
 * Static forwarders for Java callers, each calling invalidate on the given view model or scroll
 * state.
 */
package app.node

import androidx.ui.material.ScrollState
import app.flow.ScreenViewModel

/** Invalidates the nodes and states whose drawing follows a gesture. */
object ScreenRegistry {
    @JvmStatic
    fun invalidateNode(node: ScreenViewModel) = node.invalidate()

    @JvmStatic
    fun invalidateState(state: ScrollState) = state.invalidate()
}
