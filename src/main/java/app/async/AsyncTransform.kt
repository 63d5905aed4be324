package app.async

import com.google.common.util.concurrent.ListenableFuture

/** Turns a value into a result to come (Guava's AsyncFunction). */
interface AsyncTransform {
    fun apply(serviceProvider: Any?): ListenableFuture<Any?>?
}
