/*
 * Builds Guava immutable maps from a count and a flat array of keys and values.
 */
package packed

import com.google.common.collect.ImmutableMap

/**
 * Guava's RegularImmutableMap: create takes the entry count and the keys and values alternating
 * in one array (the builder argument is unused here); EMPTY is the empty map.
 */
object PackedMap {
    @JvmField
    val EMPTY: Map<Any, Any> = ImmutableMap.of()

    @JvmStatic
    fun create(size: Int, alternatingKeysAndValues: Array<Any>, builder: Any?): Map<Any, Any> {
        val map = ImmutableMap.builderWithExpectedSize<Any, Any>(size)
        // Pairs run key then value: size 2 with [k1, v1, k2, v2] gives {k1=v1, k2=v2}, and entries
        // past size are ignored.
        for (i in 0 until size) map.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1])
        // Duplicate keys throw IllegalArgumentException; null keys or values throw
        // NullPointerException.
        return map.buildOrThrow()
    }
}
