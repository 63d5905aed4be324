package navigation

// Navigation's classes under the names some compiled code uses.
typealias NavControllerImpl = androidx.navigation.NavController
typealias NavGraphNode = androidx.navigation.NavGraph
typealias NavNode = androidx.navigation.NavDestination
typealias NavOptionsSpec = androidx.navigation.NavOptionsBuilder
typealias PopUpSpec = androidx.navigation.PopUpToBuilder

object PopUpDefaults {
    /** The pop-up settings a navigation to a top-level destination uses: the start stays. */
    @JvmField
    val configure: PopUpSpec.() -> Unit = {}
}
