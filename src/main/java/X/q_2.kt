/*
 * Gives LongSparseArray's size, keyAt and get one-letter names; get returns null for an absent
 * key.
 */
package X

/** androidx.collection.LongSparseArray: j is size, g is keyAt and e is get. */
open class q_2<E> : androidx.collection.LongSparseArray<E>() {
    fun j(): Int = size()

    fun g(index: Int): Long = keyAt(index)

    fun e(key: Long): E? = get(key)
}
