/*
 * Lets an object be notified, with no arguments, of a cancellation.
 */
package cancellation

/** Told when an operation is cancelled. */
interface CancelListener {
    fun onCancel()
}
