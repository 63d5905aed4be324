/*
 * Splits a keyed map into chunks of at most 999 entries and passes each chunk to fetch in index
 * order, ending with one smaller chunk for any remainder.
 */
package C9

/**
 * androidx.room.util.RelationUtil's recursiveFetchLongSparseArray: b hands a map that is larger
 * than SQLite's 999 bound parameters to fetch in chunks of at most 999 keys; the lists in the
 * map are filled in place, so nothing is copied back.
 */
object C4_2 {
    @JvmStatic
    fun <V> b(map: X.q_2<V>, fetch: (X.q_2<V>) -> Unit) {
        var chunk = X.q_2<V>()
        for (index in 0 until map.j()) {
            chunk.put(map.g(index), map.valueAt(index))
            if (chunk.j() == 999) {
                fetch(chunk)
                // A new map follows each full chunk, so 2000 entries give chunks of 999, 999 and
                // 2.
                chunk = X.q_2()
            }
        }
        if (chunk.j() > 0) {
            fetch(chunk)
        }
    }
}
