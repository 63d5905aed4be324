/*
 * Checks the build's brand and device strings to decide whether this device has a camera whose
 * reported output sizes must be filtered.
 */
package app.camera

import android.os.Build
import androidx.camera.core.impl.Quirk

/**
 * The devices whose cameras report output sizes they can't deliver (CameraX's
 * ExcludedSupportedSizesQuirk): the OnePlus 6 and 6T, the Huawei HWANE and Samsung's J7 Prime
 * (all sizes of the list) and J7 (a reduced list).
 */
class ExcludedSizesQuirk : Quirk {
    companion object {
        @JvmStatic
        fun load(): Boolean =
            isOnePlus() || isHuaweiAne() || isFullSizeExclusionDevice() || isReducedSizeExclusionDevice()

        /**
         * Brand and device compare without regard to case, so a device reported as "oneplus6" also
         * matches; a null Build value compares unequal rather than throwing.
         */
        private fun isOnePlus() = "OnePlus".equals(Build.BRAND, ignoreCase = true) &&
            ("OnePlus6".equals(Build.DEVICE, ignoreCase = true) || "OnePlus6T".equals(Build.DEVICE, ignoreCase = true))

        private fun isHuaweiAne() = "HUAWEI".equals(Build.BRAND, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)

        /** Samsung's J7 Prime. */
        @JvmStatic
        fun isFullSizeExclusionDevice(): Boolean =
            "SAMSUNG".equals(Build.BRAND, ignoreCase = true) && "ON7XELTE".equals(Build.DEVICE, ignoreCase = true)

        /** Samsung's J7. */
        @JvmStatic
        fun isReducedSizeExclusionDevice(): Boolean =
            "SAMSUNG".equals(Build.BRAND, ignoreCase = true) && "J7XELTE".equals(Build.DEVICE, ignoreCase = true)
    }
}
