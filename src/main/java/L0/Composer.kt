/*
 * Maps short member names onto the Compose runtime's Composer API, so code written against those
 * names drives the real composer. Every function is inline, so each call compiles to the runtime
 * call itself. Groups must pair as the runtime requires: T with r, R with p(false), and N with q.
 * V starts a node, which l then builds while O is true or e0 takes over otherwise, and p(true)
 * closes it.
 */
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package L0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

// The Composer under its shrunk name, and the members of ComposerImpl that composer-level code
// calls under their shrunk names, each handed on to the real runtime.
typealias p_2 = Composer

inline fun Composer.T(key: Int): Composer = startRestartGroup(key)
/**
 * This is null when the group read no state, so there is no scope to give a restart block through
 * d.
 */
inline fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
inline fun Composer.R(key: Int) = startReplaceGroup(key)
inline fun Composer.S(key: Int) = startReplaceableGroup(key)
inline fun Composer.N() = startDefaults()
inline fun Composer.q() = endDefaults()
inline fun Composer.w(): Boolean = defaultsInvalid
/**
 * True when the composer may skip this group's content; callers then call L to jump past it.
 */
inline fun Composer.x(): Boolean = skipping
inline fun Composer.L() = skipToGroupEnd()
inline fun Composer.V() = startReusableNode()
inline fun <T> Composer.l(noinline factory: () -> T) = createNode(factory)
inline fun Composer.e0() = useNode()
/**
 * Gives l_2.a (Composer.Empty) for a slot that was never written.
 */
inline fun Composer.G(): Any? = rememberedValue()
inline fun Composer.b0(value: Any?) = updateRememberedValue(value)
inline fun Composer.m() = currentCompositionLocalMap
inline fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
inline fun Composer.f(value: Any?): Boolean = changed(value)
/**
 * Compares by identity, whereas f compares with equals.
 */
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)
inline fun Composer.g(value: Boolean): Boolean = changed(value)
inline fun Composer.d(value: Int): Boolean = changed(value)
inline fun Composer.e(value: Long): Boolean = changed(value)

/** Ends the current group; `true` ends a node. */
inline fun Composer.p(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

inline val Composer.O: Boolean get() = inserting

/** The restart block of a recompose scope; only set by composer-level code. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("the restart block is write-only")
    set(block) = updateScope(block)
