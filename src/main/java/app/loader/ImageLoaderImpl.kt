package app.loader

import app.memory.MemoryCacheImpl

/** An image loader's registry: its keyers, each a pair of keyer and the data type it keys. */
class ImageComponents(@JvmField val keyers: List<Any?>)

/** An image loader with its memory cache (made on first use) and its components. */
class ImageLoaderImpl(@JvmField val memoryCache: Lazy<MemoryCacheImpl?>, @JvmField val components: ImageComponents)
