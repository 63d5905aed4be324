/*
 * Gathers Coil and Kotlin helpers for decode scaling, comparison and cache-key maps, as static
 * members Java can call.
 */
package app.lambdas

import coil.size.Scale

/**
 * With FIT, scaleFactor takes the smaller of the width and height ratios, and with FILL the larger
 * one. A 200x100 source into 100x100 gives 0.5 and 1.0. compareValues orders null before any
 * value.
 */
object CollectionUtils {
    /** How much a source image of the given size must be scaled to fit or fill the target (Coil's DecodeUtils). */
    @JvmStatic
    fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
        coil.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)

    /** Kotlin's compareValues, for Java callers. */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}

object EmptyMaps {
    @JvmField
    val INSTANCE: Map<String, String> = emptyMap()
}

/**
 * The copy keeps the source's iteration order. The cast is unchecked, so keys and values are not
 * verified here.
 */
object MapUtils {
    /** A copy of [map] in its order, as the string map a cache key holds. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toLinkedMap(map: Map<*, *>): Map<String, String> = LinkedHashMap(map as Map<String, String>)
}
