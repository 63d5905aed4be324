/*
 * A suspending receiver of keyed screen-state changes.
 */
package app.target

/** Gets a screen's state changes by key. */
interface EventTarget {
    suspend fun onEvent(key: String, value: Any?)
}
