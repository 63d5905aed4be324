/*
 * Short aliases and static wrappers over Compose runtime functions, so composer-level code can
 * call them by plain names. The extension functions are inlined and the objects hand every call
 * straight on.
 */
@file:Suppress("NOTHING_TO_INLINE")

package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

typealias MutableStateHolder<T> = MutableState<T>

inline fun Composer.isSkipping(): Boolean = skipping
inline fun Composer.changedInt(value: Int): Boolean = changed(value)
inline fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Ends the current group; `true` ends a node. */
inline fun Composer.endGroup(isNode: Boolean) {
    // Nodes and replace groups are closed by different composer calls, so the flag has to match
    // how the group was opened.
    if (isNode) endNode() else endReplaceGroup()
}

object ComposeUtils {
    @JvmStatic
    fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

    @JvmStatic
    fun traceEventStart(info: String) = androidx.compose.runtime.traceEventStart(0, -1, -1, info)

    @JvmStatic
    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** Composer.Empty: the value of a slot that holds nothing yet. */
object ComposerEmpty {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
