/*
 * Ignores its argument for every kind and returns Unit, so it fits wherever a one-argument
 * callback is required.
 */
package app.config

/** A callback left at its default, which does nothing (an item's default long-click action). */
class DefaultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}

/** The empty callback, under the name the progress indicator's semantics block uses. */
typealias LambdaAdapter = DefaultCallback
