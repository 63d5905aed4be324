/*
 * A DisposableEffect result whose dispose does nothing; kind is kept as a public field.
 */
package effects

import androidx.compose.runtime.DisposableEffectResult

/** The result of a DisposableEffect whose onDispose block is empty: disposing does nothing. */
class DisposeAction(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
