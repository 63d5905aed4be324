package X3

/** androidx.navigation.NavController. */
typealias G_2 = androidx.navigation.NavController

/** androidx.navigation.NavDestination. */
typealias A_2 = androidx.navigation.NavDestination

/** androidx.navigation.NavOptionsBuilder. */
typealias K_2 = androidx.navigation.NavOptionsBuilder

/** androidx.navigation.NavArgumentBuilder. */
typealias h_2 = androidx.navigation.NavArgumentBuilder
