/*
 * Holds the app's navigation state and builds the tab shell around it. AppNavigator wraps the
 * NavHostController and exposes online, dialog and time-zone StateFlows that run in the given
 * scope. It also maps the shown route to a TopLevelDestination and handles tab, settings and
 * deep-link navigation. rememberAppState keeps one AppNavigator per set of keys. TheoryApp reads
 * that navigator during composition to decide whether the app bar, navigation bar and new-test
 * button appear, and passes it to showActionScreen for the screens.
 */
package app.main

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import app.topbar.AppBar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import appbar.AppBarActionState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui2.showActionScreen
import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.TimeZone
import app.navigation2.TopLevelDestination
import app.flow.mapper.CodeRequest
import app.flow.mapper.ServiceProvider as NetworkMonitor
import app.flow2.WrappedFlow
import app.week.ComposeLambda as NavOptionsLambda
import app.timezone.TimeZoneMonitor
import logging.AppLog
import app.ui2.ActionsKt
import settings.navigateToSettings
import androidx.compose.material3.windowsizeclass.WindowSizeClass as AppState

/**
 * Made through rememberAppState, so lastRoute and the flows below outlive recompositions. Each
 * stateIn starts its sharing in coroutineScope, so the flows stop when that scope is cancelled.
 */
class AppNavigator(
    val navController: NavHostController,
    coroutineScope: CoroutineScope,
    val appState: AppState,
    networkMonitor: NetworkMonitor,
    timeZoneMonitor: TimeZoneMonitor
) {
    /**
     * Replay 1 keeps the last signal, so a collector that subscribes after a repeated tap on the
     * learn tab still receives true. navEventsFlow is this same flow.
     */
    private val navEvents = MutableSharedFlow<Boolean>(replay = 1)
    val navEventsFlow = navEvents

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 s after the last collector leaves, so a
     * short gap does not restart it. Collectors read false until the first value arrives. The two
     * flows below share this way too.
     */
    val isOnline: StateFlow<Boolean> = CodeRequest(networkMonitor.workInfoName, 1).stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5000L),
        false
    )

    /**
     * Holds every enum entry in declaration order; DestinationItemsLambda walks this list each
     * time the bar is composed.
     */
    val defaultDestination = TopLevelDestination.entries

    /**
     * Reads as an empty set until the wrapped flow emits.
     */
    val dialogs: StateFlow<Any?> = WrappedFlow(RoomSqlQuery(2, null)).stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5000L),
        emptySet<Any?>()
    )

    /**
     * Falls back to the system default zone until timeZoneMonitor emits.
     */
    val timeZone: StateFlow<TimeZone> = timeZoneMonitor.currentTimeZone.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5000L),
        TimeZone.currentSystemDefault()
    )

    /**
     * Holds the last non-null route seen by currentTopLevelDestination, so the tab stays resolved
     * while no route can be read. It is written during composition.
     */
    private var lastRoute: String? = null

    @Composable
    fun currentBackStackEntry(): NavDestination? {
        // Reading the back stack as state makes callers recompose on every navigation. The result
        // is null before the graph has an entry.
        return navController.currentBackStackEntryAsState().value?.destination
    }

    @Composable
    fun currentTopLevelDestination(i: Int): TopLevelDestination? {
        // When the shown route contains dialogs_route, the tab comes from the entry beneath it, so
        // a dialog over test_route still reports TEST. Any other route, or no entry at all, uses
        // the current route.
        val currentEntry = currentBackStackEntry()
        val dialogsRouteDefinition = "dialogs_route"
        val route = if (currentEntry == null || currentEntry.route == null || !currentEntry.route!!.contains(
                dialogsRouteDefinition,
                false
            )
        ) {
            currentBackStackEntry()?.route
        } else {
            navController.previousBackStackEntry?.destination?.route
        }

        // Example: a dialog with nothing beneath it gives a null route, and a lastRoute of
        // learn_route then gives LEARN. A non-null route replaces lastRoute, so an unknown route
        // gives null and TheoryApp hides both bars.
        val routeToUse = route ?: lastRoute
        if (route != null) {
            lastRoute = route
        }

        // The settings case compares against the route pattern itself, placeholder included, which
        // is what destination.route holds.
        return when (routeToUse) {
            "learn_route" -> TopLevelDestination.LEARN
            "test_route" -> TopLevelDestination.TEST
            "statistic_route" -> TopLevelDestination.STATISTIC
            "settings_route?voucher={voucher}" -> TopLevelDestination.SETTINGS
            else -> null
        }
    }

    fun getTimeZoneFlow() = timeZone

    // The members under the names the activity's content, its helpers and the bar's clicks use.
    val currentTimeZone: StateFlow<TimeZone> get() = timeZone

    fun rootNavController(): NavController = navController

    /**
     * TheoryApp passes this as the navigation bar's click target; it simply forwards to
     * navigateToTopLevel.
     */
    fun navigateTo(topLevelDestination: TopLevelDestination) = navigateToTopLevel(topLevelDestination)

    fun navigateToTopLevel(topLevelDestination: TopLevelDestination) {
        // The trace section is closed in finally, so a navigate call that throws does not leave it
        // open.
        Trace.beginSection(ActionsKt.traceLabel("Navigation: ${topLevelDestination.name}"))
        try {
            // Every tab uses the same options, built from NavOptionsLambda with this navigator.
            val navOptions = navOptions(NavOptionsLambda(this, 1) as NavOptionsBuilder.() -> Unit)

            when (topLevelDestination) {
                TopLevelDestination.LEARN -> {
                    // A tap on learn while learn is already shown emits true to navEventsFlow
                    // first, and the navigation still happens afterwards.
                    if (navController.currentDestination?.route == "learn_route") {
                        navEvents.tryEmit(true)
                    }
                    navController.navigate("learn_route", navOptions)
                }
                TopLevelDestination.TEST -> {
                    navController.navigate("test_route", navOptions)
                }
                TopLevelDestination.STATISTIC -> {
                    navController.navigate("statistic_route", navOptions)
                }
                TopLevelDestination.SETTINGS -> {
                    // Settings is reached through navigateToSettings with a null first argument
                    // rather than a literal route string.
                    navController.navigateToSettings(null, navOptions)
                }
            }
        } finally {
            Trace.endSection()
        }
    }

    fun navigateToRoute(s: String) {
        // Passes s to navigateToSettings without nav options or a trace section, unlike the tab
        // path.
        navController.navigateToSettings(s, null)
    }

    fun navigateToDeeplink(deeplink: String) {
        try {
            // Uri.parse does not validate the string. navigate throws when no destination matches
            // the link, and the exception is logged here instead of reaching the caller.
            navController.navigate(Uri.parse(deeplink))
        } catch (e: Exception) {
            AppLog.instance.error(e)
        }
    }
}

/** Remembers the app state: the navigation controller, the window size and the monitors. */
@Composable
fun rememberAppState(
    deviceSize: AppState,
    networkMonitor: NetworkMonitor,
    timeZoneMonitor: TimeZoneMonitor,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController(),
): AppNavigator = remember(navController, coroutineScope, deviceSize, networkMonitor, timeZoneMonitor) {
    // A new AppNavigator, with an empty lastRoute, is made only when one of the remember keys
    // changes.
    AppNavigator(navController, coroutineScope, deviceSize, networkMonitor, timeZoneMonitor)
}

/**
 * The app: the navigation host of the action screen (AppNavGraph, starting on the learn tab), with
 * the app bar of the shown tab's actions and the navigation bar of the four tabs while one of them
 * is shown.
 */
@Composable
fun TheoryApp(appState: AppNavigator) {
    val snackbarHostState = remember { SnackbarHostState() }
    // This is null on any route that is not one of the four tabs, and the Scaffold then leaves out
    // the app bar and the navigation bar.
    val currentTab = appState.currentTopLevelDestination(0)
    val currentDestination = appState.currentBackStackEntry()
    // The actions the shown screen asks of the app bar.
    val actionBar = remember { mutableStateOf(AppBarActionState()) }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = { if (currentTab != null) AppBar(actionBar.value) },
        bottomBar = {
            if (currentTab != null) {
                NavigationBar {
                    // The argument order (list, set, destination) selects mode 0 of
                    // DestinationItemsLambda. The empty set means no item gets the indicator
                    // modifier. The lambda is invoked with NavigationBar's RowScope as receiver
                    // and 0 as its flags.
                    DestinationItemsLambda(appState.defaultDestination, emptySet(), currentDestination, appState::navigateTo)
                        .invoke(this, currentComposer, 0)
                }
            }
        },
        floatingActionButton = {
            // The test tab's New test starts an exam simulation, as the launcher's new-test shortcut does.
            if (currentTab == TopLevelDestination.TEST) {
                app.ui.SettingsActionButton(
                    ImageVector.vectorResource(com.fenrorio.itheory.R.drawable.ic_new_test_icon),
                    stringResource(app.strings.AppStrings.core_data_test_new_btn),
                    { appState.navController.navigate("practice_route?test_id=-1&mode=TEST") },
                )
            }
        },
    ) { padding ->
        showActionScreen(
            appNavigator = appState,
            onShowSnackbar = { message, label -> snackbarHostState.showSnackbar(message, label) == SnackbarResult.ActionPerformed },
            appActionBarState = { state, _ -> actionBar.value = state },
            modifier = Modifier.padding(padding),
            route = "learn_route",
        )
    }
}
