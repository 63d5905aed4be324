/*
 * Reads two private fields of ActionMenuView by reflection. The builder callback reads as null
 * when the stored value is not a PresenterCallback.
 */
package app.wrapper

import androidx.appcompat.widget.ActionMenuView

/** The item click listener the menu view was given. */
internal val ActionMenuView.E0: Any?
    get() = privateField("mOnMenuItemClickListener")

/** The menu builder callback the menu view was given. */
internal val ActionMenuView.z0: PresenterCallback?
    get() = privateField("mMenuBuilderCallback") as? PresenterCallback

/**
 * The field is looked up on every call. If the name is missing, NoSuchFieldException is thrown.
 */
private fun ActionMenuView.privateField(name: String): Any? =
    ActionMenuView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
