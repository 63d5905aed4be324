/*
 * Holds Coil's memory cache in two tiers. StrongCache maps keys to values and locks on its map for
 * each read and write. WeakCache keeps a list of weakly referenced bitmaps per key. cleanUp sweeps
 * out entries whose bitmaps were collected and resets operationCount.
 */
package app.memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference
import coil.memory.MemoryCache.Key
import coil.memory.MemoryCache.Value

/** A weakly held cached bitmap with its extras. */
class WeakEntry(@JvmField val bitmapRef: WeakReference<Bitmap>, @JvmField val extras: Map<String, Any>)

/** The strongly held values of the memory cache. */
class StrongCache {
    /**
     * LinkedHashMap keeps insertion order; a put for an existing key replaces its value and leaves
     * the key's position unchanged.
     */
    private val values = LinkedHashMap<Key, Value>()

    fun lookup(key: Key): Value? = synchronized(values) { values[key] }

    fun put(key: Key, value: Value) {
        synchronized(values) { values[key] = value }
    }
}

/** The weakly held values of the memory cache, several per key; cleared ones are pruned now and then. */
class WeakCache {
    @JvmField
    val cache = LinkedHashMap<Key, ArrayList<WeakEntry>>()

    /**
     * Reset to zero by each cleanUp.
     */
    @JvmField
    var operationCount = 0

    fun cleanUp() {
        operationCount = 0
        val iterator = cache.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            // An entry counts as gone once its weak reference returns null.
            entries.removeAll { it.bitmapRef.get() == null }
            // Removing through the iterator is what allows a key to be dropped during iteration.
            if (entries.isEmpty()) iterator.remove()
        }
    }
}

/** Coil's memory cache: a strong cache in front of a weak one. */
class MemoryCacheImpl(@JvmField val strongCache: StrongCache, @JvmField val weakCache: WeakCache)
