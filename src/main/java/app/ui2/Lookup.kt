package app.ui2

/** A search's result: the items found. */
class LookupResult(@JvmField val items: List<Any?>)

/** Looks the query up in a source that searches (a function of the query). */
@Suppress("UNCHECKED_CAST")
suspend fun lookup(source: Any?, query: String): LookupResult? =
    (source as suspend (String) -> List<Any?>?)(query)?.let { LookupResult(it) }
