/*
 * Defines plain types for the camera path: a rotation value and its listener, a camera system
 * carrying its initialization future, and a base class for frame readers.
 */
package app.wrapper

import app.dispatch2.ImageSource
import com.google.common.util.concurrent.ListenableFuture

/** The display rotation a rotation listener is told about, in degrees. */
class RotationInfo(@JvmField val degrees: Int)

/** Told when the display's rotation changes. */
interface RotationListener {
    /**
     * The rotation info is nullable, so implementations must handle a call without a value.
     */
    fun onRotationChanged(query: RotationInfo?)
}

/** The camera system with the future of its initialization. */
class CameraSystem(@JvmField val initFuture: ListenableFuture<Any?>?)

/** Reads frames from an image source, counting the frames handed to it and not yet handled. */
abstract class FrameReader {
    /**
     * Final, so all code synchronizing on it shares one monitor.
     */
    @JvmField
    val lock = Any()

    @JvmField
    var pendingCount = 0

    abstract fun handle(source: ImageSource?)
}
