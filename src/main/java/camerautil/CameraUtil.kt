/*
 * Wraps CameraX debug logging and a main-thread assertion for camera calls.
 */
package camerautil

import android.os.Looper

/** Logs the camera's debug messages through CameraX's logger. */
object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)
}

/** Checks that a camera call runs on the main thread. */
object MainThreadCheck {
    /**
     * On any other thread, including one with no looper, check throws IllegalStateException.
     */
    @JvmStatic
    fun verify() = check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
}
