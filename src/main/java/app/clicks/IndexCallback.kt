/*
 * Binds one fixed index to a click handler, so a click with no arguments still passes that index
 * on.
 */
package app.clicks

/** A click on the item at [index]: hands the index on. */
class IndexCallback(private val index: Int, private val onClick: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
