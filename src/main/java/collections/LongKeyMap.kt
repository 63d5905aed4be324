/*
 * Maps long keys to values by binary search over sorted keys, so a lookup costs log n.
 */
package collections

import androidx.collection.LongSparseArray

/** androidx.collection.LongSparseArray of an initial capacity (the default when null), whose put takes the value first, then the key. */
class LongKeyMap<E>(capacity: Int?) : LongSparseArray<E>(capacity ?: 10) {
    fun put(value: E, key: Long) = put(key, value)
}
