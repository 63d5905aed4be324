/*
 * Creates snapshot state with a mutation policy that is passed in explicitly.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** A state that tells whether something is loaded. */
typealias StateDelegate = State<Boolean>

object EmptyMarker {
    // Structural equality: writing a value equal (==) to the current one does not notify readers.
    @JvmField
    val DEFAULT_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object ComposeUtils {
    /**
     * The policy is typed for Any? and cast to T; structural equality compares with ==, which
     * works for any T.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> createState(value: T, policy: SnapshotMutationPolicy<Any?>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
