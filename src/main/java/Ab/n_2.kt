/*
 * Returns whether any element of the array equals the given element.
 */
package Ab

/** kotlin.collections.ArraysKt: P is contains. */
object n_2 {
    @JvmStatic
    fun <T> P(array: Array<out T>, element: T): Boolean = array.contains(element)
}
