package keys

/** The key of a cached value under its descriptor. */
interface ResourceKey
