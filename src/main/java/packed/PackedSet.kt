/*
 * Gives the shared empty Guava immutable set.
 */
package packed

import com.google.common.collect.ImmutableSet

/** Guava's RegularImmutableSet: EMPTY is the empty set. */
object PackedSet {
    @JvmField
    val EMPTY: Set<Any> = ImmutableSet.of()
}
