/*
 * Builds the app's navigation graph: invoking an AppNavGraph on a NavGraphBuilder registers nine
 * composable destinations and one dialog destination. Each has its route pattern, nullable string
 * arguments and deep-link patterns made by AppUtils.buildDeepLink. The screen callbacks are built
 * once per invoke from the constructor's functions and mostly lead to navigateToDialogs with null
 * extras, to navController navigation, or to one of the two back-stack pop classes. The
 * composables below the class adapt those callbacks to each screen's own parameters, and
 * dialogAction wraps one-argument dialog callbacks. Results cross screens through saved-state
 * handles: the dialog destination writes its result into the entry beneath it, and practice reads
 * from its own entry.
 */
package app.navigation2

import appbar.AppBarActionState as ActionBarState
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import deeplink.DeepLinkTarget
import app.navigation3.PracticeRoutes
import result.navigateToResult
import app.content.query.AppUtils
import app.main.AppNavigator as MainAppNavigator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import app.onboarding.ui.OnboardingScreen
import app.ui2.showSearchScreen
import kotlinx.coroutines.flow.Flow

internal class AppNavGraph(
    private val navDeps: MainAppNavigator,
    private val learnScreenHandler: AppNavigator,
    private val navController: NavController,
    private val appActionBarState: (ActionBarState, String) -> Unit,
    private val navigateToDialogs: (String, String?, String?) -> Unit,
    private val onShowSnackbar: suspend (String, String?) -> Boolean,
    private val launchCustomChromeTab: (String) -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {

        // Read once, when the graph is built, and handed unchanged to the learn destination, so
        // every composition of it gets the same flow.
        val resetNestedNavigationFlow = navDeps.navEventsFlow


        // Two patterns lead to learn_route: the plain learn link, and a category link whose
        // {category_id} placeholder Navigation fills from the matching part of the incoming URI.
        val learnDeepLinks = listOf(
            navDeepLink { uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.LEARN) },
            navDeepLink {
                uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.CATEGORY, "category_id" to "{category_id}")
            },
        )

        val testDeepLinks = listOf(navDeepLink { uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.TEST) })

        val settingsDeepLinks =
            listOf(navDeepLink {
                // The {voucher} placeholder binds to the nullable voucher argument declared on the
                // settings route, so a link may carry a voucher or leave it out.
                uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.SETTINGS, "voucher" to "{voucher}")
            })

        // Serves both as the practice destination's route and as one of its deep-link patterns.
        // Every placeholder maps to a nullable string argument, so practice_route?test_id=5&mode=x
        // yields test_id "5", mode "x", and null for category_code and sequence.
        val practiceRoute =
            "practice_route?test_id={test_id}&category_code={category_code}&sequence={sequence}&mode={mode}"

        val practiceDeepLinks = listOf(
            navDeepLink { uriPattern = practiceRoute },
            navDeepLink {
                uriPattern = AppUtils.buildDeepLink(
                    DeepLinkTarget.PRACTICE,
                    "test_id" to "{test_id}",
                    "category_code" to "{category_code}",
                    "sequence" to "{sequence}",
                    "mode" to "{mode}"
                )
            },
        )

        // Only type is taken from such a link, so the any argument stays null when the dialog is
        // opened this way.
        val dialogsDeepLinks =
            listOf(navDeepLink { uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.DIALOG, "type" to "{type}") })

        // Search and teacher accept their bare route names as patterns, as well as the built
        // links.
        val searchDeepLinks = listOf(navDeepLink { uriPattern = "search_route" },
            navDeepLink { uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.SEARCH) })

        val teacherDeepLinks = listOf(navDeepLink { uriPattern = "teacher_route" },
            navDeepLink { uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.TEACHER) })


        val statisticDeepLinks = listOf(navDeepLink { uriPattern = AppUtils.buildDeepLink(DeepLinkTarget.STATISTIC) })


        navGraphBuilder.composable(
            route = "learn_route",
            deepLinks = learnDeepLinks
        ) {
            // The learn screen gets the navigator and the reset flow directly, and no
            // navController or back action from this graph.
            LearnScreenComposable(
                learnScreenHandler = learnScreenHandler,
                resetNestedNavigationFlow = resetNestedNavigationFlow
            )
        }


        // Callbacks are created here, outside the destination lambdas, so each recomposition of a
        // destination receives the same instances. The dialog callbacks pass null for the two
        // optional extras.
        val openPracticeFromTest: (Long) -> Unit = { with(PracticeRoutes) { navController.navigateToPractice(it) } }
        // A bound reference to the navigateToResult extension on navController. The practice
        // destination reuses it as its result callback.
        val openResultFromTest: (Long) -> Unit = navController::navigateToResult
        val openDialogFromTest: (String) -> Unit = { type -> navigateToDialogs(type, null, null) }

        navGraphBuilder.composable(
            route = "test_route",
            deepLinks = testDeepLinks
        ) {
            // The test screen also receives navController itself, which TestScreenComposable uses
            // to reach the saved state of the test_route entry.
            TestScreenComposable(
                appActionBarState = appActionBarState,
                onNavigateToPractice = openPracticeFromTest,
                onNavigateToResult = openResultFromTest,
                navigateToDialogs = openDialogFromTest,
                navController = navController
            )
        }


        // Statistic and settings close through PopBackStackAction. The other screens close through
        // PopBackStackReference or a popBackStack lambda.
        val closeStatistic = PopBackStackAction(navController)

        navGraphBuilder.composable(
            route = "statistic_route",
            arguments = emptyList(),
            deepLinks = statisticDeepLinks
        ) {
            StatisticScreenComposable(
                appActionBarState = appActionBarState,
                onNavigateBack = closeStatistic
            )
        }


        // This must stay a PopBackStackAction, because SettingsScreenComposable casts its
        // onNavigateBack to that class and any other function would throw ClassCastException
        // there.
        val closeSettings = PopBackStackAction(navController)
        val openDialogFromSettings: (String) -> Unit = { type -> navigateToDialogs(type, null, null) }

        navGraphBuilder.composable(
            route = "settings_route?voucher={voucher}",
            arguments = listOf(
                navArgument("voucher") {
                    type = NavType.StringType
                    nullable = true
                }
            ),
            deepLinks = settingsDeepLinks
        ) {
            // Settings receives the three-argument navigateToDialogs as it is, plus the
            // one-argument wrapper for in-app payment.
            SettingsScreenComposable(
                appActionBarState = appActionBarState,
                navigateToDialogs = navigateToDialogs,
                onNavigateBack = closeSettings,
                onNavigateToInAppPayment = openDialogFromSettings
            )
        }


        val closePractice: () -> Unit = { navController.popBackStack() }
        val openDialogFromPractice: (String) -> Unit = { type -> navigateToDialogs(type, null, null) }
        // Behaves like openDialogFromPractice but is a separate instance. PracticeScreenComposable
        // wraps the two with different dialog kinds.
        val onWrongResult: (String) -> Unit = { type -> navigateToDialogs(type, null, null) }

        navGraphBuilder.composable(
            route = practiceRoute,
            arguments = listOf(
                navArgument("test_id") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("sequence") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("category_code") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("mode") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
            deepLinks = practiceDeepLinks
        ) {
            PracticeScreenComposable(
                onBackPressed = closePractice,
                navigateToDialogs = openDialogFromPractice,
                onWrongResult = onWrongResult,
                onShowSnackbar = onShowSnackbar,
                onNavigateToResult = openResultFromTest,
                savedStateHandle = it.savedStateHandle,
            )
        }


        // The dialog route is the one AppUtils.navigateToDialog opens (dialogs_route with the type
        // and its argument), while its deep link adds "type".
        val closeDialog = PopBackStackReference(navController)

        navGraphBuilder.dialog(
            route = "dialogs_route?type={type}&any={any}",
            arguments = listOf(
                navArgument("type") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("any") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
            deepLinks = dialogsDeepLinks,
            dialogProperties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            DialogFullscreenComposable(
                navController = navController,
                onClose = closeDialog
            )
        }


        // Result, onboarding, search and teacher all close with a plain popBackStack through
        // PopBackStackReference.
        val closeResult = PopBackStackReference(navController)
        val openDialogFromResult: (String) -> Unit = { type -> navigateToDialogs(type, null, null) }
        val openPracticeFromResult: (Long) -> Unit = { with(PracticeRoutes) { navController.navigateToPractice(it) } }
        val openPaywallFromResult: (String) -> Unit = { type -> navigateToDialogs(type, null, null) }

        // Registered without deep links, so only in-app navigation to this route reaches it.
        // test_id arrives as a nullable string.
        navGraphBuilder.composable(
            route = "result_route?test_id={test_id}",
            arguments = listOf(
                navArgument("test_id") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            TestResultScreenComposable(
                onClose = closeResult,
                navigateToDialogs = openDialogFromResult,
                onNavigateToReviewTest = openPracticeFromResult,
                onOpenPaywall = openPaywallFromResult
            )
        }


        val closeOnboarding = PopBackStackReference(navController)

        navGraphBuilder.composable(
            route = "onboarding_route?notification={notification}",
            arguments = listOf(
                navArgument("notification") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            OnboardingScreenComposable(
                onContinue = closeOnboarding
            )
        }


        val closeSearch = PopBackStackReference(navController)
        // The same navigateToPractice call as from the test and result screens, with one instance
        // per destination.
        val openPracticeFromSearch: (Long) -> Unit = { with(PracticeRoutes) { navController.navigateToPractice(it) } }

        navGraphBuilder.composable(route = "search_route", deepLinks = searchDeepLinks) {
            SearchScreen(onClose = closeSearch, onNavigateToPractice = openPracticeFromSearch)
        }


        val closeTeacher = PopBackStackReference(navController)
        val openCustomChromeTab: (String) -> Unit = { url -> launchCustomChromeTab(url) }

        navGraphBuilder.composable(
            route = "teacher_route",
            deepLinks = teacherDeepLinks
        ) {
            TeacherActivityScreenComposable(
                onLaunchCustomChromeTab = openCustomChromeTab,
                onClose = closeTeacher
            )
        }
    }

}

// The screens the graph routes to, each handed on to its screen in the tree.

/**
 * The learn tab: the categories of the selected content set in the list pane, and the chosen
 * category's detail in the detail pane (app.ui5.LearnListDetail).
 */
@Composable
internal fun LearnScreenComposable(
    learnScreenHandler: AppNavigator,
    resetNestedNavigationFlow: Flow<Boolean>,
) = app.ui5.LearnListDetail(learnScreenHandler, resetNestedNavigationFlow)

/** The onboarding pages; finishing them closes the route. */
@Composable
internal fun OnboardingScreenComposable(onContinue: () -> Unit) {
    // Finishing onboarding runs onContinue, which the graph sets to pop the onboarding entry.
    OnboardingScreen(navigation = onContinue)
}

/** The teacher search; a teacher's page opens in a custom tab. */
@Composable
internal fun TeacherActivityScreenComposable(onLaunchCustomChromeTab: (String) -> Unit, onClose: () -> Unit) {
    showSearchScreen(onTeacherClick = onLaunchCustomChromeTab, onBack = onClose)
}

/** The dialog [type] handed on by its name, the way the graph's dialog callbacks take it. */
private fun dialogAction(navigateToDialogs: (String) -> Unit, kind: Int) =
    app.license.DialogNavigationAction({ type, _, _ -> navigateToDialogs(type.name) }, kind)

/**
 * The test tab: the finished and paused tests; a paused test resumes in practice, a finished one
 * opens its result, and an admin gets the app bar's action to delete them all.
 */
@Composable
internal fun TestScreenComposable(
    appActionBarState: (ActionBarState, String) -> Unit,
    onNavigateToPractice: (Long) -> Unit,
    onNavigateToResult: (Long) -> Unit,
    navigateToDialogs: (String) -> Unit,
    navController: NavController,
) {
    // On each resume the screen reports an optional delete-all callback. A non-null callback gives
    // one Delete action and null gives an empty list, so the test_route app bar is reset on every
    // resume. Test ids go through toLong before navigation. getBackStackEntry("test_route") throws
    // IllegalArgumentException if that entry is not on the back stack, and it is there while this
    // screen is the test destination.
    app.test.progress.TestProgressRoute(
        onResume = { deleteAll ->
            val actions = listOfNotNull(deleteAll?.let { appbar.AppBarAction(app.test.progress.deleteButtonLabel, icon = Icons.Rounded.Delete, onClick = it) })
            appActionBarState(ActionBarState(actions, route = "test_route"), "test_route")
        },
        onStarted = { testId -> onNavigateToPractice(testId.toLong()) },
        onCompleted = { testId -> onNavigateToResult(testId.toLong()) },
        navigation = dialogAction(navigateToDialogs, 6),
        savedStateHandle = navController.getBackStackEntry("test_route").savedStateHandle,
    )
}

/** The statistic tab: days to the exam, the learning calendar and the achievements. */
@Composable
internal fun StatisticScreenComposable(appActionBarState: (ActionBarState, String) -> Unit, onNavigateBack: () -> Unit) {
    achievements.ui.StatisticRoute(
        onAction = app.navigation.RouteClickHandler(appActionBarState, 1),
        onBack = onNavigateBack,
    )
}

/** The settings tab; its theme dialog and the other dialogs open through [navigateToDialogs]. */
@Composable
internal fun SettingsScreenComposable(
    appActionBarState: (ActionBarState, String) -> Unit,
    navigateToDialogs: (String, String?, String?) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToInAppPayment: (String) -> Unit,
) {
    // The adapters take untyped values, so state must be an ActionBarState and route a String, or
    // the casts throw ClassCastException. The dialog type is passed on through toString and the
    // two extras as nullable strings. The built object is invoked in place with currentComposer,
    // so it composes within this function.
    app.navigation3.NavGraphBuilderLambda(
        { state, route -> appActionBarState(state as ActionBarState, route as String) },
        { type, any, extra -> navigateToDialogs(type.toString(), any as String?, extra as String?) },
        onNavigateBack as PopBackStackAction,
        dialogAction(onNavigateToInAppPayment, 0),
    ).invoke(null, null, currentComposer, 0)
}

/**
 * Practice: the questions of the route's test, category or mode; leaving it goes back. A test's
 * time running out opens the time-up dialog (any kind past 7), whose close, left in this entry's
 * [savedStateHandle], finishes the test; a finished test's result opens.
 */
@Composable
internal fun PracticeScreenComposable(
    onBackPressed: () -> Unit,
    navigateToDialogs: (String) -> Unit,
    onWrongResult: (String) -> Unit,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    onNavigateToResult: (Long) -> Unit,
    savedStateHandle: SavedStateHandle,
) {
    // The back action and both dialog actions come from the graph. timeUpResult is the practice
    // entry's saved state, where a closed dialog's result lands.
    app.achievements.QuizScreen(
        navAction = onBackPressed,
        dialogAction = dialogAction(navigateToDialogs, 2),
        secondDialogAction = dialogAction(onWrongResult, 3),
        onShowSnackbar = onShowSnackbar,
        timeUpAction = dialogAction(navigateToDialogs, 8),
        timeUpResult = savedStateHandle,
        onNavigateToResult = onNavigateToResult,
    )
}

/**
 * The dialog route: the dialog of the route's type; closing it hands its result (if any) to the
 * screen beneath under the dialog type's name.
 */
@Composable
internal fun DialogFullscreenComposable(navController: NavController, onClose: () -> Unit) {
    // The result is stored before onClose pops the dialog, because after the pop
    // previousBackStackEntry would name a different entry. With no previous entry, the safe calls
    // store nothing and the dialog still closes.
    app.ui2.showDialog(onDismiss = { type, result ->
        navController.previousBackStackEntry?.savedStateHandle?.set(type.name, result)
        onClose()
    })
}

/** A test's result: points, pass or fail and level; the review opens in practice. */
@Composable
internal fun TestResultScreenComposable(
    onClose: () -> Unit,
    navigateToDialogs: (String) -> Unit,
    onNavigateToReviewTest: (Long) -> Unit,
    onOpenPaywall: (String) -> Unit,
) {
    app.quiz.results.QuizResultsScreen(
        onClose = onClose,
        navigateToDialogs = navigateToDialogs,
        onNavigateToReviewTest = onNavigateToReviewTest,
        onOpenPaywall = onOpenPaywall,
    )
}

/** The question search with the recent searches; a found question opens in practice. */
@Composable
internal fun SearchScreen(onClose: () -> Unit, onNavigateToPractice: (Long) -> Unit) {
    screens.SearchContent(onClose = onClose, onNavigateToPractice = onNavigateToPractice)
}
