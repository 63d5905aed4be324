/*
 * An effect result whose dispose does nothing; dispose ignores kind.
 */
package app.learn.cards

import androidx.compose.runtime.DisposableEffectResult

/** The dispose step of an effect that leaves nothing to clean up (kind 0: a screen view). */
class DisposeAction(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
