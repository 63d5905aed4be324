/*
 * Invoking it does nothing, whatever kind it was built with.
 */
package config

/** An app bar action that does nothing, held by an entry until its screen gives it its own. */
class PlaceholderAction(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
