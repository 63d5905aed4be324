/*
 * Small camera output types: a rotation and mirroring spec, an edge that is told of rotation
 * changes, and outputs completed through CallbackToFutureAdapter completers.
 */
package app.surface

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A camera output's spec: how far it is rotated and whether it is mirrored. */
class OutputSpec(@JvmField val rotationDegrees: Int, @JvmField val mirrored: Boolean)

/** A camera output edge whose rotation follows the display. */
interface OutputEdge {
    fun setRotation(rotationDegrees: Int, mirroring: Int)
}

/** An output whose value is set through [completer]. */
class SettableOutput {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

/** A surface output; [closeCompleter] completes once it is closed. */
class OutputImpl {
    @JvmField
    var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null

    fun close() {
        // Completes the close future with null; nothing happens if no completer has been attached.
        closeCompleter?.set(null)
    }
}
