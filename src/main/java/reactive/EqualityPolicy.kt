/*
 * One shared structural policy: a write that is equal (==) to the current value does not count as
 * a change.
 */
package reactive

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose runtime's structuralEqualityPolicy(), the default policy of mutableStateOf, for Java callers. */
object EqualityPolicy {
    @JvmField
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
