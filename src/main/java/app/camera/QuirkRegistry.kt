/*
 * Builds the list of camera quirks for this device once per process and looks them up by class.
 */
package app.camera

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.Quirks

/** The camera quirks of this device, found once (CameraX's device quirk list). */
class QuirkRegistry(private val quirks: Quirks) {

    /**
     * Returns null when the list holds no quirk of that type.
     */
    fun <T : Quirk> getQuirk(type: Class<T>): T? = quirks.get(type)

    companion object {
        @JvmField
        val instance = QuirkRegistry(Quirks(if (ExcludedSizesQuirk.load()) listOf<Quirk>(ExcludedSizesQuirk()) else emptyList()))
    }
}
