/*
 * Aliases and inline wrappers that give Compose runtime types and Composer group calls other
 * names; the suppression covers inline functions with no lambda parameters.
 */
@file:Suppress("NOTHING_TO_INLINE")

package compose

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

typealias MutableStateHolder<T> = MutableState<T>
typealias ValueState<T> = State<T>
typealias EffectScope = DisposableEffectScope

inline fun Composer.isSkipping(): Boolean = skipping
/**
 * Opens a replace group, so it must be closed with endGroup(false) rather than as a node.
 */
inline fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends the current group; `true` ends a node. */
inline fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** Composer.Empty: the value of a slot that holds nothing yet. */
object ComposerEmpty {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
