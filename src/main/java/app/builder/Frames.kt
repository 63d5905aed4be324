package app.builder

/** A collection being filled by a builder: where its items go while it is the open frame. */
class CollectionFrame(@JvmField val items: MutableCollection<Any?>)

/** A map being filled by a builder: where its entries go while it is the open frame. */
class MapFrame(@JvmField val entries: MutableMap<Any?, Any?>)
