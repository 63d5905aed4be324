/*
 * Callback told either a future's result or the throwable it failed with.
 */
package app.futures

/** Told a future's result or failure. */
interface ResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(throwable: Throwable)
}
