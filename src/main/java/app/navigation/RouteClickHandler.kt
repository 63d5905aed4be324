/*
 * Picks a route name from the index and hands it, with the app bar state, to the callback.
 */
package app.navigation

import appbar.AppBarActionState

class RouteClickHandler(
    private val onRouteSelected: Function2<AppBarActionState, String, Unit>,
    private val routeIndex: Int
) : Function1<AppBarActionState, Unit> {

    override fun invoke(state: AppBarActionState) {
        // Any index other than 0 or 1, negatives included, gives the test route.
        val route = when (routeIndex) {
            0 -> "settings_route"
            1 -> "statistic_route"
            else -> "test_route"
        }
        onRouteSelected.invoke(state, route)
    }
}
