package app.fetch

/** The input of a fetch: the data to fetch. */
class FetchInput(@JvmField val data: Any?)
