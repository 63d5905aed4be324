package cache

/** A cache of at most [maxSize] entries, the least recently used going first. */
class SizedCache(maxSize: Int) : android.util.LruCache<Any, Any>(maxSize)
