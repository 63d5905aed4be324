/*
 * Forwards warnings unchanged to CameraX's Logger.w.
 */
package app.qrscan

import androidx.camera.core.Logger

/** Logs the camera's device quirk corrections through CameraX's logger. */
object QuirkLogger {
    @JvmStatic
    fun warn(tag: String, message: String) = Logger.w(tag, message)
}
