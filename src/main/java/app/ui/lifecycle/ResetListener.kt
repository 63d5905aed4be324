/*
 * Callback interface with one method, called when its owner's state is reset.
 */
package app.ui.lifecycle

/** Told when its state is reset. */
interface ResetListener {
    fun onReset()
}
