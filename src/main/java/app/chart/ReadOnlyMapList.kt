/*
 * Wraps an ArrayList of maps as a read-only List paired with a Float scale. Every List query is
 * passed straight to the wrapped list. The list is stored, not copied, and stays public as items,
 * so later changes made through that list show up here. Equality and hashing combine the list
 * contents with the scale.
 */
package app.chart

class ReadOnlyMapList(items: ArrayList<Map<*, *>>, public final val scale: Float) : List<Map<*, *>> {
    public final val items: ArrayList<Map<*, *>>

    init {
        this.items = items
    }

    override val size: Int
        get() {
            return this.items.size
        }

    override operator fun get(index: Int): Map<*, *> {
        return this.items.get(index)
    }

    override fun isEmpty(): Boolean {
        return this.items.isEmpty()
    }

    override operator fun contains(element: Map<*, *>): Boolean {
        return this.items.contains(element)
    }

    override fun containsAll(elements: Collection<Map<*, *>>): Boolean {
        return this.items.containsAll(elements)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is ReadOnlyMapList) {
                val list: ReadOnlyMapList = other as ReadOnlyMapList
                // Equal only when the maps match element by element in order and the scales are
                // equal.
                return this.items.equals(list.items) && this.scale == list.scale
            } else {
                return false
            }
        }
    }

    override fun hashCode(): Int {
        // Example: items hashing to h with scale 1.5f give h * 31 + Float.hashCode(1.5f), wrapping
        // on Int overflow.
        return this.items.hashCode() * 31 + java.lang.Float.hashCode(this.scale)
    }

    override fun indexOf(element: Map<*, *>): Int {
        return this.items.indexOf(element)
    }

    override operator fun iterator(): Iterator<Map<*, *>> {
        return this.items.iterator()
    }

    override fun lastIndexOf(element: Map<*, *>): Int {
        return this.items.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<Map<*, *>> {
        return this.items.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<Map<*, *>> {
        return this.items.listIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Map<*, *>> {
        // ArrayList.subList returns a view over items, so it follows later changes to that list.
        return this.items.subList(fromIndex, toIndex)
    }
}
