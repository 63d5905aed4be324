/*
 * Provides a small set of scopes and an open-addressing map that callers fill in two steps:
 * findInsertIndex claims a slot and returns its inverted index, and the caller then writes the key
 * and value into the public arrays at that index. Lookups probe linearly from a start slot taken
 * from the hash's upper bits. They check the 7-bit tag byte before equality and stop at the first
 * empty slot. Removal leaves a deleted marker so later probes continue past it. Growth doubles the
 * groups and reinserts only full slots, which drops those markers.
 */
package app.collection

/** A hash set of scopes, on androidx.collection's scatter set. */
class HashedSet {
    private val set = androidx.collection.MutableScatterSet<Any?>()

    fun add(element: Any?): Boolean = set.add(element)

    fun remove(element: Any?): Boolean = set.remove(element)

    fun isEmpty(): Boolean = set.isEmpty()
}

object HashTables {
    /** A slot byte of an empty slot. */
    const val EMPTY = 0x80L

    /** A slot byte of a removed entry. */
    const val DELETED = 0xFEL

    /** The byte after the last slot, which no scan takes for a full slot. */
    const val SENTINEL = 0xFFL

    /** The metadata of a table without slots: one group holding only the sentinel. */
    @JvmField
    val emptyGroup: LongArray = longArrayOf(-0x7F7F7F7F7F7F7F01L)
}

/**
 * An open-addressing hash map laid out as a scatter map: the slots' keys and values in two
 * arrays, and one metadata byte per slot, eight to a long (a full slot holds the low seven bits of
 * its key's hash, an empty one 0x80, a removed one 0xFE). A table of g groups has 8g - 1 slots;
 * the last byte is the sentinel.
 */
class HashedMap {
    @JvmField
    var metadata: LongArray = HashTables.emptyGroup

    @JvmField
    var keys: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var values: Array<Any?> = arrayOfNulls(0)

    /**
     * Counts full slots only, not deleted markers, so the growth check ignores markers.
     */
    var size: Int = 0
        private set

    /**
     * Always 8 × groups − 1; every probe wraps modulo this value, so no probe ever reaches the
     * sentinel's byte at index capacity.
     */
    private var capacity = 0

    init {
        initialize(1)
    }

    /**
     * Discards every entry, so a caller that grows the table must hold on to the old arrays first.
     */
    private fun initialize(groups: Int) {
        capacity = groups * 8 - 1
        metadata = LongArray(groups + 1) { -0x7F7F7F7F7F7F7F80L }
        setSlot(capacity, HashTables.SENTINEL)
        keys = arrayOfNulls(capacity)
        values = arrayOfNulls(capacity)
        size = 0
    }

    /**
     * Example: index 10 reads group 10 shr 3 = 1 at shift (10 and 7) × 8 = 16, which is bits 16 to
     * 23 of metadata[1].
     */
    private fun slot(index: Int): Long = (metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xFFL

    private fun setSlot(index: Int, value: Long) {
        val shift = (index and 7) shl 3
        val group = index shr 3
        metadata[group] = (metadata[group] and (0xFFL shl shift).inv()) or (value shl shift)
    }

    private fun hashOf(key: Any?): Int {
        val h = key.hashCode() * -0x3361d2af
        return h xor (h shl 16)
    }

    private fun findIndex(key: Any?): Int {
        val hash = hashOf(key)
        val h2 = (hash and 0x7F).toLong()
        // ushr keeps the value non-negative, so the modulo gives a start between 0 and capacity −
        // 1.
        val start = (hash ushr 7) % capacity
        for (i in 0 until capacity) {
            val index = (start + i) % capacity
            val b = slot(index)
            // An empty slot ends the search, because an insert always places its key before the
            // first empty slot on its probe path.
            if (b == HashTables.EMPTY) return -1
            if (b == h2 && keys[index] == key) return index
        }
        return -1
    }

    /**
     * The slot of [key]: its index when the key is present, else the bitwise inverse of the slot
     * now taken for it (its key and value are for the caller to write).
     */
    fun findInsertIndex(key: Any?): Int {
        val found = findIndex(key)
        if (found >= 0) return found
        // Grows when one more entry would pass 7/8 of the slots. With 7 slots, (6 + 1) × 8 = 56 >
        // 49, so inserting the seventh entry grows the table to (7 + 1) / 4 = 2 groups, which is
        // 15 slots.
        if ((size + 1) * 8 > capacity * 7) {
            val oldKeys = keys
            val oldValues = values
            val oldCapacity = capacity
            val oldMetadata = metadata
            initialize((capacity + 1) / 4)
            for (i in 0 until oldCapacity) {
                val b = (oldMetadata[i shr 3] ushr ((i and 7) shl 3)) and 0xFFL
                // Bytes below 0x80 are full slots. Empty and deleted slots are skipped here, so
                // growth also clears all deleted markers.
                if (b < 0x80L) {
                    // The recursive call claims a slot and counts it in size. It cannot grow the
                    // table again, because the new table is at most half full.
                    val index = findInsertIndex(oldKeys[i]).inv()
                    keys[index] = oldKeys[i]
                    values[index] = oldValues[i]
                }
            }
        }
        val hash = hashOf(key)
        val start = (hash ushr 7) % capacity
        for (i in 0 until capacity) {
            val index = (start + i) % capacity
            val b = slot(index)
            if (b == HashTables.EMPTY || b == HashTables.DELETED) {
                setSlot(index, (hash and 0x7F).toLong())
                // size already counts the entry here, but its key stays null until the caller
                // writes it, so the caller must fill the key and value at once.
                size++
                return index.inv()
            }
        }
        throw IllegalStateException("No free slot")
    }

    operator fun get(key: Any?): Any? {
        val index = findIndex(key)
        return if (index >= 0) values[index] else null
    }

    fun remove(key: Any?): Any? {
        val index = findIndex(key)
        return if (index >= 0) removeValueAt(index) else null
    }

    /**
     * index must be a full slot; the deleted marker keeps probe chains intact for keys stored past
     * it.
     */
    fun removeValueAt(index: Int): Any? {
        val old = values[index]
        setSlot(index, HashTables.DELETED)
        keys[index] = null
        values[index] = null
        size--
        return old
    }
}
