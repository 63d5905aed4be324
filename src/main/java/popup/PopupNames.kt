/*
 * Gives Compose's PopupLayout a local alias and adds an effect result whose dispose does nothing.
 */
package popup

import androidx.compose.runtime.DisposableEffectResult

internal typealias PopupLayout = androidx.compose.ui.window.PopupLayout

/** A popup effect that leaves nothing to dispose. */
class PopupDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
