package `j$`.util

import java.util.Collections

/** The desugaring library's collection helpers, handed on to java.util.Collections. */
object DesugarCollections {
    @JvmStatic
    fun <T> unmodifiableList(list: List<T>): List<T> = Collections.unmodifiableList(list)

    @JvmStatic
    fun <T> unmodifiableCollection(collection: Collection<T>): Collection<T> = Collections.unmodifiableCollection(collection)
}
