/*
 * Swaps put's arguments so callers pass the value before the key.
 */
package collection

/** androidx.collection.LongSparseArray (as X.q_2) whose put takes the value first, then the key. */
class LongKeyMap<E> : X.q_2<E>() {
    fun put(value: E, key: Long) = put(key, value)
}
