/*
 * Gives the Compose runtime's top-level functions static names for Java-style callers, and runs
 * composable lambdas on a composer passed in by hand. compose casts a composable lambda to the
 * (Composer, Int) function the Compose compiler turns it into and calls it with changed flags 0,
 * so its body runs in the caller's current group. Z_2 keeps the structural equality policy as one
 * shared static value.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package L0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.EmptyCoroutineContext

/** Runs a composable body under [composer], as the (Composer, Int) function it compiles to. */
internal fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The runtime's top-level functions under their shrunk names. */
object r_2 {
    @JvmStatic
    fun O(): Boolean = isTraceInProgress()

    /**
     * Uses key 0 and dirty flags -1; every f0 must be matched by an e0.
     */
    @JvmStatic
    fun f0(info: String) = traceEventStart(0, -1, -1, info)

    @JvmStatic
    fun e0() = traceEventEnd()

    @JvmStatic
    fun g0(flags: Int): Int = updateChangedFlags(flags)

    /** currentCompositeKeyHash */
    @JvmStatic
    fun J(composer: Composer): Int = composer.compoundKeyHash

    /** Updater.set: applies [value] to the node when it is new or changed. */
    @JvmStatic
    fun a0(composer: Composer, value: Any?, block: Function2<*, *, Unit>) {
        // While inserting, the node is new and always gets the value. After that, the remembered
        // slot holds the last applied value, so an equal value skips the update.
        if (composer.inserting || composer.rememberedValue() != value) {
            // The slot is written before apply, so the next recomposition compares against this
            // value.
            composer.updateRememberedValue(value)
            // apply queues block to run against the current node, with value as its argument.
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** The coroutine scope that rememberCoroutineScope keeps. */
    @JvmStatic
    fun C(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    @JvmStatic
    fun S(value: Long) = mutableLongStateOf(value)

    @JvmStatic
    fun <T> T(value: T, policy: SnapshotMutationPolicy<T>) = mutableStateOf(value, policy)

    /**
     * The flow runs block again whenever a snapshot state it read changes, and emits only results
     * that differ from the last one.
     */
    @JvmStatic
    fun <T> b0(block: () -> T): Flow<T> = snapshotFlow(block)

    /** LaunchedEffect(key) */
    @JvmStatic
    fun g(key: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) =
        compose(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** LaunchedEffect(vararg keys) */
    @JvmStatic
    fun i(keys: Array<out Any?>, block: Function2<*, *, *>, composer: Composer) =
        compose(composer) { LaunchedEffect(*keys, block = block as suspend CoroutineScope.() -> Unit) }
}

/** The structural equality policy, under the policy class's shrunk name. */
object Z_2 {
    /**
     * Values count as equal when == holds, so writing an equal value does not invalidate readers.
     */
    @JvmField
    val i: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

internal val CompositionScopedCoroutineScopeCanceller.b: CoroutineScope get() = coroutineScope
