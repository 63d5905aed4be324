/*
 * Walks the map once in index order, collecting entries and calling fetch each time 999 are held,
 * then once more for any remainder.
 */
package app.achievements

import androidx.collection.ArrayMap

/**
 * androidx.room.util.RelationUtil's recursiveFetchArrayMap: runChunked hands a map that is larger
 * than SQLite's 999 bound parameters to fetch in chunks of at most 999 keys; the lists in the map
 * are filled in place, so nothing is copied back.
 */
object QueryChunker {
    @JvmStatic
    fun <K, V> runChunked(map: ArrayMap<K, V>, fetch: (X.g_2<K, V>) -> Any?) {
        var chunk = X.g_2<K, V>(999)
        for (index in 0 until map.size) {
            chunk.put(map.keyAt(index), map.valueAt(index))
            if (chunk.size == 999) {
                fetch(chunk)
                chunk = X.g_2(999)
            }
        }
        // For example, 2500 entries go as 999, 999 and 502; an empty map, or exactly 999 entries,
        // adds no extra call here.
        if (chunk.size > 0) {
            fetch(chunk)
        }
    }
}
