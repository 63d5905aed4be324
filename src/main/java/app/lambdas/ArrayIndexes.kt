/*
 * Finds an element's first index by equals, or -1 when it is absent.
 */
package app.lambdas

/** Kotlin's Array.indexOf, for Java callers. */
object ArrayIndexes {
    @JvmStatic
    fun <T> indexOf(array: Array<out T>, element: T): Int = array.indexOf(element)
}
