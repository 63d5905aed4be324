package app.async

import app.concurrent.PendingResult

/** Turns a value into a result to come (Guava's AsyncFunction). */
interface AsyncTransform {
    fun apply(serviceProvider: Any?): PendingResult?
}
