/*
 * Defines menu interfaces: a menu knows its root and can be closed, and a submenu adds its parent
 * and opening item. Callback interfaces hear of submenu, panel and item events, and one receiver
 * takes integer state changes.
 */
package app.wrapper

import android.view.MenuItem

/** A menu. */
interface MenuModel {
    /** The top menu this one belongs to. */
    fun rootMenu(): MenuModel

    fun close(allMenusAreClosing: Boolean)
}

/** A submenu: its parent menu and the item that opens it. */
interface SubMenuModel : MenuModel {
    val parentMenu: MenuModel
    /**
     * Nullable, so a submenu may exist without an opening item.
     */
    val item: MenuItem?
}

/** Told about a menu's submenus, panels and selected items. */
interface PresenterCallback {
    fun onSubMenuChanged(menu: MenuModel, allMenusAreClosing: Boolean)

    fun isPanelChangeAllowed(menu: MenuModel): Boolean

    /**
     * The Boolean result reports whether the selection was handled.
     */
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun dispatchPanelChange(menu: MenuModel)
}

/** Told a state change. */
interface IntentResultReceiver {
    fun onStateChanged(state: Int)
}
