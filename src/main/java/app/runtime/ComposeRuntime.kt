/*
 * Forwards composer-level helpers to the Compose runtime. It adds only fixed trace arguments and a
 * node-update step that skips values the composer already remembers.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.runtime

import androidx.compose.runtime.Composer

// The Compose runtime's functions for composer-level code, under the package some screens name,
// handed on to the runtime.

fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

/**
 * The key is 0 and both dirty flags are -1 on every event.
 */
fun traceEventStart(info: String) = androidx.compose.runtime.traceEventStart(0, -1, -1, info)

fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()

fun currentCompositeKeyHash(composer: Composer): Int = composer.compoundKeyHash

/** Updater.set: applies [value] to the node when it is new or changed. */
fun <T, V> updateNode(composer: Composer, value: V, block: T.(V) -> Unit) {
    // For example, with 5 remembered and a value of 5 during recomposition, the block is skipped.
    // On first insertion it always runs.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}
