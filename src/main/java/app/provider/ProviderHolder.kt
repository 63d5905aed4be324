/*
 * A single shared holder; the private constructor leaves INSTANCE as the only instance.
 */
package app.provider

import app.wrapper.CameraSystem

/** The process's camera provider, with the camera system it runs on once that is known. */
class ProviderHolder private constructor() {
    /**
     * Null until it is set.
     */
    @JvmField
    var cameraSystem: CameraSystem? = null

    companion object {
        @JvmField
        val INSTANCE = ProviderHolder()
    }
}
