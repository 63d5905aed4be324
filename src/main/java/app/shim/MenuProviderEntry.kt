/*
 * Two small interfaces that link a registered menu provider to its item handler.
 */
package app.shim

/** A menu provider registered with a menu host. */
interface MenuProviderEntry {
    val provider: MenuItemHandler
}

/** Handles a selected menu item; true when it did. */
interface MenuItemHandler {
    fun onItemSelected(): Boolean
}
