/*
 * Opens the onboarding route over the start screen while the user data asks for it. A flow built
 * from the user data feeds a state. An effect keyed on that state navigates once the back stack
 * has an entry. It then keeps returning to onboarding whenever another destination lands on top of
 * it.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.checkout.ProductFilterFlow
import app.model.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Back-stack entries report this pattern, with its optional notification argument, as their route;
 * that is why the pop compares against it while navigate uses the bare "onboarding_route".
 */
private const val ONBOARDING_ROUTE = "onboarding_route?notification={notification}"

/**
 * The start's onboarding: while the user data says it isn't hidden yet (ProductFilterFlow mode 2,
 * !shouldHideOnboarding), that is on a fresh install until the onboarding is finished, the
 * onboarding route opens over the start once the navigation host has its first screen. What the
 * start opens meanwhile (the learn tab's hand-on to the settings, from the screen it leaves) goes
 * back under it; closing or finishing it takes it off the back stack.
 */
@Composable
fun OpenOnboardingAtStart(navController: NavController, userData: Flow<UserData>) {
    // ProductFilterFlow receives this flow's collector and mode 2 and emits into it. remember
    // keyed on userData rebuilds the flow only when the source flow changes. The state starts
    // false, so nothing opens before the first emission.
    val showOnboarding = remember(userData) { flow<Any?> { userData.collect(ProductFilterFlow(this, 2)) } }.collectAsState(false)
    LaunchedEffect(showOnboarding.value) {
        // Compared with true because the state is typed Any?.
        if (showOnboarding.value == true) {
            // Waits for the first back-stack entry, so navigate is not called before the graph has
            // a start destination.
            navController.currentBackStackEntryFlow.first()
            navController.navigate("onboarding_route") { launchSingleTop = true }
            // The collection lasts until the state changes. Whenever another destination is on
            // top, popBackStack with inclusive false returns to the onboarding entry and keeps it.
            // Once onboarding is no longer on the stack, the pop finds nothing and returns false.
            navController.currentBackStackEntryFlow.collect { top ->
                if (top.destination.route != ONBOARDING_ROUTE) navController.popBackStack(ONBOARDING_ROUTE, false)
            }
        }
    }
}
