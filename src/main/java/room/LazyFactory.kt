package room

import lang.LazyValue

/** Kotlin's lazy(), for Java callers. */
object LazyFactory {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): LazyValue<T> = object : LazyValue<T>, Lazy<T> by kotlin.lazy(initializer) {}
}
