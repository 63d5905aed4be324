/*
 * Reads one keyed screen-state value in the () -> Any? shape that snapshotFlow expects.
 */
package app.state

import app.screen.ScreenState

/** Reads a screen state's value of [kind] (for snapshotFlow). */
class StateReader(private val state: ScreenState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.read(kind)
}
