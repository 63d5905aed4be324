package app.keys

/** Coil's keyer: the memory cache key of a request's data. */
typealias CacheKeyer = coil.key.Keyer<Any>
