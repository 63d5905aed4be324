/*
 * Adapts a sheet controller's action to the () -> Unit shape that an onClick takes.
 */
package app.sheet.actions

import app.sheet.SheetController

/** A sheet's action button: hands the click to [controller]. */
class ControllerEvents(private val controller: SheetController, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.onAction()
}
