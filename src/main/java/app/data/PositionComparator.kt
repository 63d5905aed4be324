/*
 * Comparator backed by a precomputed map from item to index, so each comparison costs two map
 * lookups.
 */
package app.data

/** Orders items by their position in a reference list (order maps an item to its index); items not in it come first. */
class PositionComparator(private val order: Map<Any?, Int>, private val kind: Int) : Comparator<Any?> {
    /**
     * compareValues puts null first, so unlisted items tie with each other; with order {x:0, y:1},
     * z sorts before x, and x before y.
     */
    override fun compare(a: Any?, b: Any?): Int = compareValues(order[a], order[b])
}
