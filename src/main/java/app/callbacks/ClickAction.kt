/*
 * Adapts a one-argument callback into a no-argument click handler by binding a fixed value to it.
 */
package app.callbacks

/** Hands [value] to [callback] on a click (kind 2, the only one built here). */
class ClickAction(private val kind: Int, private val value: Any?, private val callback: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(value)
    }
}
