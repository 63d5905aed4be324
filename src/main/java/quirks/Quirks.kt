/*
 * find returns the first quirk that is an instance of the given class, or null. The only instance
 * holds no quirks, so find always returns null.
 */
package quirks

import androidx.camera.core.impl.Quirk

/** A camera quirk of this device. */
interface CameraQuirk : Quirk

/** The camera quirks of this device (CameraX's device quirks); none are known here. */
class QuirkRegistry private constructor(private val quirks: List<Quirk>) {
    fun find(type: Class<*>): Any? = quirks.firstOrNull { type.isInstance(it) }

    companion object {
        @JvmField
        val INSTANCE = QuirkRegistry(emptyList())
    }
}
