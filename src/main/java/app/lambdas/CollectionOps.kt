/*
 * Gives Java access to list copying and in-place sorting.
 */
package app.lambdas

/** kotlin.collections.CollectionsKt: toList copies an iterable, sortWith sorts a list in place. */
object CollectionOps {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    /**
     * The sort is stable: equal elements keep their order.
     */
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
