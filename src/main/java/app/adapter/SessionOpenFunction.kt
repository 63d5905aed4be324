/*
 * Supplies the asynchronous step that takes the list of resolved output surfaces, starts a capture
 * session on the camera device and passes the surfaces on.
 */
package app.adapter

import android.hardware.camera2.CameraDevice
import androidx.camera.camera2.internal.compat.CameraDeviceCompat
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat

/**
 * The step that opens a camera capture session once its output surfaces are ready: a closed
 * (null) surface fails it; otherwise the session is created on [device] with [params], whose state
 * callback hears when it is configured. [observer] and [sessionState] are kept for the session's
 * caller and not read here.
 */
class SessionOpenFunction(
    @JvmField val observer: Any?,
    private val device: CameraDevice?,
    private val params: SessionConfigurationCompat?,
    @JvmField val sessionState: List<*>?
) : AsyncFunction<Any?, Any?> {

    override fun apply(input: Any?): ListenableFuture<Any?> {
        val surfaces = input as List<*>
        // One closed surface fails the whole step, and no session is requested.
        if (surfaces.contains(null)) {
            return Futures.immediateFailedFuture(IllegalStateException("Surface closed"))
        }
        // Throws NullPointerException if the device or the params are null.
        CameraDeviceCompat.toCameraDeviceCompat(device!!).createCaptureSession(params!!)
        // Completes at once with the same surfaces; whether the session gets configured is
        // reported only through the params' callback.
        return Futures.immediateFuture(surfaces)
    }
}
