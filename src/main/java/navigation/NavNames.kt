package navigation

import androidx.navigation.PopUpToBuilder

// Navigation's classes under the names some compiled code uses.

object PopUpDefaults {
    /** The pop-up settings a navigation to a top-level destination uses: the start stays. */
    @JvmField
    val configure: PopUpToBuilder.() -> Unit = {}
}
