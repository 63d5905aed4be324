/*
 * An interface with one method that takes no arguments and returns any value, or null.
 */
package app.supply

/** Supplies one value. */
interface ValueSupplier {
    fun zza(): Any?
}
