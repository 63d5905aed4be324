/*
 * Renders the destinations as a bar when kind is 0 and as a rail for any other kind. Both get the
 * same destinations, unread set, navigation callback, current destination and modifier, plus
 * changedFlags with its lowest bit set, passed through L0.r_2.g0.
 */
package app.main

import app.ui2.DestinationMatchKt
import L0.*
import androidx.navigation.NavDestination
import kotlin.enums.EnumEntries

class DestinationsLambda(val destinations: EnumEntries<*>, val destinationsWithUnreadResources: Set<*>, val onNavigateToDestination: Function1<*, *>, val destination: NavDestination?, val modifier: Y0.o_2?, val changedFlags: Int, val kind: Int) : Function2<L0.p_2, Int, Unit> {
    override fun invoke(p: L0.p_2, changed: Int) {
        val g0 = L0.r_2.g0(changedFlags or 1)
        when (kind) { 0 -> {
        DestinationMatchKt.DestinationsBar(destinations, destinationsWithUnreadResources, onNavigateToDestination, destination, modifier, p, g0)
        } else -> {
        DestinationMatchKt.DestinationsRail(destinations, destinationsWithUnreadResources, onNavigateToDestination, destination, modifier, p, g0)
        } }
    }
}
