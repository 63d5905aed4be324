/*
 * An untyped lookup of a screen's state values by an integer key.
 */
package app.screen

/** A screen's snapshot state, read by key. */
interface ScreenState {
    fun read(kind: Int): Any?
}
