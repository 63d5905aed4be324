/*
 * Names the navigation host's back-stack state and provides an effect result whose dispose does
 * nothing.
 */
package navcompose

import androidx.compose.runtime.DisposableEffectResult

/** The back-stack state of the navigation host. */
typealias NavHostState = navstate.BackStackState

/** An effect that leaves nothing to dispose. */
class NavDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
