/*
 * Implements every List member by delegating to a V0.u_2 held in backing, so the wrapper adds no
 * storage or checks of its own.
 */
package app.ui.scroll

/**
 * Read-only [List] view over a snapshot-backed list of [ListEntry] items.
 */
class ReadOnlyListWrapper : List<ListEntry> {

    /**
     * Each wrapper creates its own backing instance, and every read reflects that instance's
     * current contents.
     */
    val backing = V0.u_2<ListEntry>()

    override val size: Int
        get() = backing.size

    override fun contains(element: ListEntry): Boolean {
        return backing.contains(element)
    }

    override fun containsAll(elements: Collection<ListEntry>): Boolean {
        return backing.containsAll(elements)
    }

    override fun get(index: Int): ListEntry {
        return backing.get(index)
    }

    override fun indexOf(element: ListEntry): Int {
        return backing.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): Iterator<ListEntry> {
        // A list iterator of backing serves as the plain iterator, so iteration starts at index 0.
        return backing.listIterator()
    }

    override fun lastIndexOf(element: ListEntry): Int {
        return backing.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<ListEntry> {
        return backing.listIterator()
    }

    override fun listIterator(index: Int): ListIterator<ListEntry> {
        // Unlike the no-argument overload, this iterator is built by Bb.c_2 over backing instead
        // of being taken from backing.
        return Bb.c_2(backing, index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<ListEntry> {
        // The sublist is returned as backing gives it, not wrapped in a read-only view.
        return backing.subList(fromIndex, toIndex)
    }
}
