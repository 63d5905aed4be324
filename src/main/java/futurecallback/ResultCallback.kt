/*
 * Receives a future's outcome: a result that may be null, or a non-null Throwable.
 */
package futurecallback

/** Told a future's result or failure (Guava's FutureCallback). */
interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(throwable: Throwable)
}
