/*
 * Any kind other than 14 passes false, so only kind 14 selects.
 */
package app.common

/** A remembered option click: kind 14 selects (true), kind 15 deselects (false), through [onSelect]. */
class SelectionLambda(private val kind: Int, private val onSelect: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Boolean) -> Unit)(kind == 14)
    }
}
