/*
 * Collects holders and callbacks for menu and task code: a step from a list result to a
 * PendingTask, and a menu presenter with an assignable listener. It also has a chain from toolbar
 * callback through owner to the host's provider list, and a seven-slot positional value.
 */
package app.widget

import app.tasks.PendingTask
import app.wrapper.MenuModel

/** Turns a list result into the task that follows it. */
interface CodeListContinuation {
    fun then(result: Any?): PendingTask
}

/** A menu presenter: its menu, and the callback told about submenus and panels. */
open class MenuPresenterBase(@JvmField val menu: MenuModel?) {
    /**
     * Null until assigned, since the constructor takes only the menu, so callers must check it
     * before use.
     */
    @JvmField
    var callback: PresenterListener? = null
}

/** Told when a presenter's submenu changes, and asked whether a panel may change. */
interface PresenterListener {
    fun onSubMenuChanged(menu: MenuModel, allMenusAreClosing: Boolean)

    /**
     * The answer decides whether a panel change goes ahead for the given menu.
     */
    fun isPanelChangeAllowed(menu: MenuModel): Boolean
}

/** A toolbar's menu item listener: the activity owning the menu host. */
class ToolbarMenuCallback(@JvmField val owner: MenuOwner)

/** An owner of a menu host. */
class MenuOwner(@JvmField val menuHost: MenuHostProviders)

/** A menu host's registered providers. */
class MenuHostProviders(@JvmField val providers: MutableList<Any?>)

/** A value made of up to seven parts (an event, a contact, a name), each read by its position. */
class StructuredValue(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
)
