package lang

/** Kotlin's Lazy, under the name the Java callers use. */
interface LazyValue<out T> : Lazy<T>
