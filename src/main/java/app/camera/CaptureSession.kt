/*
 * Declares the zoom control and the state of a capture session being opened: a shared lock object,
 * a state that starts as UNINITIALIZED, and an opener that can stop an open that is still running.
 */
package app.camera

import android.hardware.camera2.TotalCaptureResult
import app.requestoptions.OptionsBuilder

/** A camera's zoom control: told each finished capture, it gives the zoom range and adds its options to requests. */
interface CameraStateListener {
    fun onCaptureCompleted(result: TotalCaptureResult)

    /**
     * maxZoom and minZoom give the range the zoom control accepts.
     */
    fun maxZoom(): Float

    fun minZoom(): Float

    fun resetZoom()

    fun addRequestOption(builder: OptionsBuilder)
}

/** A camera capture session being opened: its lock, its opener and its state. */
abstract class CaptureSession {
    @JvmField
    val lock = Any()

    @JvmField
    var state: SessionStates = SessionStates.UNINITIALIZED

    abstract val sessionOpener: SessionOpenerHolder

    /** Closes the session after a failed open. */
    abstract fun finishClose()
}

/** Holds the opener of a capture session. */
class SessionOpenerHolder(@JvmField val opener: SessionOpener)

/** Opens a capture session; stop() ends an open still running. */
interface SessionOpener {
    fun stop()
}

/** The states of a capture session, in their order. */
enum class SessionStates {
    /**
     * Ordinals follow declaration order, so a later state has a higher ordinal; OPENED, for
     * example, is 4.
     */
    UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED;

    companion object {
        @JvmStatic
        fun ordinal(state: SessionStates): Int = state.ordinal
    }
}
