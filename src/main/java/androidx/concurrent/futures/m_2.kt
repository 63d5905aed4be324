package androidx.concurrent.futures

/** androidx.concurrent.futures.ResolvableFuture. */
typealias m_2 = ResolvableFuture<Any?>
