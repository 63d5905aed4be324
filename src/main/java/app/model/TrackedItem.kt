/*
 * A single-property interface for keyed list items; the key may be null.
 */
package app.model

/** An item of a list that is told apart from the others by its [key]. */
interface TrackedItem {
    val key: Any?
}
