/*
 * Declares a disposable effect result and a delegate that exposes one untyped value.
 */
package reactive

import androidx.compose.runtime.DisposableEffectResult

/** A disposable effect's cleanup. */
interface Disposable : DisposableEffectResult

/** A state read through its delegate. */
interface StateDelegate {
    fun getValue(): Any?
}
