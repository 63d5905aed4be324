/*
 * Holds a camera's API 33 dynamic-range profiles, and a shared default that wraps a set holding
 * only standard dynamic range for cameras that report none.
 */
package app.dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import app.wrapper.ObjectWrapper

/** The dynamic ranges a camera supports, from its profiles (API 33). */
class DynamicRangesApi33(@JvmField val profiles: DynamicRangeProfiles)

/** The dynamic ranges of a camera that reports none: standard range only. */
object DynamicRangesDefaults {
    @JvmField
    val DEFAULT = ObjectWrapper(setOf(androidx.camera.core.DynamicRange.SDR), 24)
}
