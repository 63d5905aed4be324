/*
 * Builds the navigation host for the screen: helpers for dialog navigation, link opening and
 * learn-section actions are created from the AppNavigator's controller and passed to an
 * AppNavGraph that serves as the NavHost builder. Each helper is held with remember, so
 * recomposition reuses it until one of its keys changes.
 */
package app.ui2

import androidx.compose.material3.MaterialTheme
import appbar.AppBarActionState as ActionBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import app.actions.NavControllerAction
import app.lesson.LinkOpener as ContentOpener
import app.main.AppNavigator
import app.navigation2.AppNavGraph
import app.navigation2.LearnNavigationActions

@Composable
fun showActionScreen(
    appNavigator: AppNavigator,
    onShowSnackbar: suspend (message: String, label: String?) -> Boolean,
    appActionBarState: (ActionBarState, String) -> kotlin.Unit,
    modifier: Modifier,
    route: String
) {
    val navController = appNavigator.navController
    val navigateToDialogs = remember(navController) {
        NavControllerAction(navController, 1)
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val colorScheme = MaterialTheme.colorScheme
    // The primary color as an ARGB int is a remember key, so a change of theme color creates a new
    // ContentOpener.
    val colors = colorScheme.primary.toArgb()
    val onOpenUrl = remember(context, coroutineScope, colors) {
        ContentOpener(context, coroutineScope, colors)
    }
    val learnNavigationActions = remember {
        LearnNavigationActions(navController, context, coroutineScope, colors, navigateToDialogs, appActionBarState)
    }
    val appNavGraph = remember(appNavigator, navController, appActionBarState, navigateToDialogs, onShowSnackbar, onOpenUrl) {
        AppNavGraph(appNavigator, learnNavigationActions, navController, appActionBarState, navigateToDialogs, onShowSnackbar, onOpenUrl)
    }
    // The graph starts at "learn_route", so AppNavGraph has to register that route.
    NavHost(navController, "learn_route", modifier, builder = appNavGraph)
}
