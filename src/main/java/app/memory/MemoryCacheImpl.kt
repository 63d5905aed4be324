package app.memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/** Coil's memory cache key. */
typealias CacheKey = coil.memory.MemoryCache.Key

/** Coil's memory cache value: a bitmap and its extras. */
typealias CachedValue = coil.memory.MemoryCache.Value

/** A weakly held cached bitmap with its extras. */
class WeakEntry(@JvmField val bitmapRef: WeakReference<Bitmap>, @JvmField val extras: Map<String, Any>)

/** The strongly held values of the memory cache. */
class StrongCache {
    private val values = LinkedHashMap<CacheKey, CachedValue>()

    fun lookup(key: CacheKey): CachedValue? = synchronized(values) { values[key] }

    fun put(key: CacheKey, value: CachedValue) {
        synchronized(values) { values[key] = value }
    }
}

/** The weakly held values of the memory cache, several per key; cleared ones are pruned now and then. */
class WeakCache {
    @JvmField
    val cache = LinkedHashMap<CacheKey, ArrayList<WeakEntry>>()

    @JvmField
    var operationCount = 0

    fun cleanUp() {
        operationCount = 0
        val iterator = cache.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            entries.removeAll { it.bitmapRef.get() == null }
            if (entries.isEmpty()) iterator.remove()
        }
    }
}

/** Coil's memory cache: a strong cache in front of a weak one. */
class MemoryCacheImpl(@JvmField val strongCache: StrongCache, @JvmField val weakCache: WeakCache)
