/*
 * Builds the root Compose content for MainActivity. It picks the theme from the loaded user data,
 * remembers the app state that owns the navigation controller, and wraps TheoryApp in the theme
 * and in the analytics, time zone and ad locals. Each view model flow drives a LaunchedEffect
 * keyed on the flow's current value. A new value cancels the previous run and starts its handler
 * against the same app state.
 */
package com.fenrorio.itheory

import adsui.LocalAdRepository
import analytics.LocalAnalyticsHelper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.theme.DarkThemeConfig
import app.theme.ThemeBrand
import timezone.LocalTimeZone
import app.main.TheoryApp
import app.theme.AppTheme
import app.main.rememberAppState

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun MainActivity.AppContentComposable(activity: MainActivity, t2: State<TheoryMarker>) {
    val t = t2.value
    // Until user data arrives (Loading, or any other marker), the system setting decides. For
    // example, DarkThemeConfig.DARK gives true even when the system is light.
    val darkTheme = when (t) {
        Loading -> isSystemInDarkTheme()
        is UserDataSuccess -> when (t.userData.darkThemeConfig) {
            DarkThemeConfig.FOLLOW_SYSTEM -> isSystemInDarkTheme()
            DarkThemeConfig.LIGHT -> false
            DarkThemeConfig.DARK -> true
        }
        else -> isSystemInDarkTheme()

    }

    // This is recomputed on a configuration change, so a rotation or window resize hands
    // rememberAppState a new size class.
    val androidWindowSizeClass = calculateWindowSizeClass(activity)
    val deviceSize = androidWindowSizeClass
    val appState =
        rememberAppState(
            deviceSize = deviceSize,
            networkMonitor = activity.networkMonitor,
            timeZoneMonitor = activity.timeZoneMonitor,
        )
    activity.TrackNavigation(appState.navController)
    activity.ObserveNavigation(appState.navController)
    val state5 = activity.viewModel.state.collectAsState()
    // A null value is skipped. Any other value navigates to that top-level destination once for
    // each distinct value.
    LaunchedEffect(state5.value) {
        state5.value?.let { appState.navigateToTopLevel(it) }
    }

    val state = activity.viewModel.routeState.collectAsState()
    // A pending route opens, and the pending value is emptied (MainActivityObserver).
    LaunchedEffect(state.value) { (MainActivityObserver(appState, activity, state, null) as suspend CoroutineScope.() -> Unit)(this) }

    val flagState = activity.viewModel.flagState.collectAsStateWithLifecycle()
    // Each handler lambda is cast to a suspend extension and invoked with the effect's own scope,
    // so it is cancelled when the key changes.
    LaunchedEffect(flagState.value) { (AppUpdateDialogLambda(null, appState, flagState) as suspend CoroutineScope.() -> Unit)(this) }

    // Provides analytics, the current time zone and ads to the whole tree
    val timeZone = appState.currentTimeZone.collectAsStateWithLifecycle()
    CompositionLocalProvider(
        LocalAnalyticsHelper provides activity.analyticsHelper,
        LocalTimeZone provides timeZone.value,
        LocalAdRepository provides activity.adRepository
    ) {
        // This is null while still loading, so the brand and dynamic-colour flags below both fall
        // back to false.
        val userData = (t as? UserDataSuccess)?.userData
        AppTheme(darkTheme, userData?.themeBrand == ThemeBrand.ANDROID, userData?.useDynamicColor == true) {
            TheoryApp(appState = appState)
        }
    }

    // A fresh install (the onboarding not hidden yet) opens the onboarding over the start.
    app.onboarding.ui.OpenOnboardingAtStart(appState.navController, activity.appSettings.userData)

    // Once the navigation host is there, a test paused with time left opens again in practice.
    LaunchedEffect(appState) {
        // first() suspends until the controller emits a back stack entry, so the sync action never
        // runs before the host has set its graph.
        appState.navController.currentBackStackEntryFlow.first()
        LaunchSyncAction(activity.lifecycleScope, appState, activity).invoke()
    }

    // Each newly unlocked batch of achievements opens their dialogs.
    LaunchedEffect(activity.unlockedAchievements.value) {
        // Keys compare by equals, so a new list equal to the last one does not restart the effect.
        @Suppress("UNCHECKED_CAST")
        (ShowAchievementsCoroutine(null, appState, activity.unlockedAchievements) as suspend CoroutineScope.() -> Unit)(this)
    }

    val deepLinkState = activity.viewModel.deepLinkState
    val state6 = deepLinkState.collectAsStateWithLifecycle()
    LaunchedEffect(state6.value) { (ValueSubmitLambda(null, appState, state6) as suspend CoroutineScope.() -> Unit)(this) }

    // This is read outside the provider block above, so it gets the helper provided by the
    // enclosing composition, not the one provided there.
    val analyticsHelper = LocalAnalyticsHelper.current
    val protectionResult = activity.viewModel.protectionResult.collectAsStateWithLifecycle()
    LaunchedEffect(protectionResult.value) {
        ProtectionStatusCollector(
            context = analyticsHelper,
            userState = appState,
            protectionResult
        ).run()
    }
}
