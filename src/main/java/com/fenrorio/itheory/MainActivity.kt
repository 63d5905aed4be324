/*
 * Hosts the app as a Hilt activity. onCreate keeps the splash screen up until the collected UI
 * state leaves Loading, launches long-running collectors on lifecycleScope, starts consent
 * gathering when the consent setting is on, and hands the shared UI state to AppContentComposable.
 * The injected monitors, managers and view model are public, so the content and its helper classes
 * reach them through the activity. onPause and onResume switch jank tracking off and on, and
 * pausing also launches the trophy saver.
 */
package com.fenrorio.itheory

import handlers.AdRepository
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.metrics.performance.JankStats
import callbacks.ConsentReadyCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import common.ConsentManager
import common.ConsentUpdateListener
import config.ConsentSettings
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.flow.mapper.ServiceProvider as NetworkMonitor
import app.flow.mapper.SyncScheduler as SyncManager
import app.flow.mapper.ConfigStore as TrophyManager
import javax.inject.Inject
import app.model.LocalAchievement
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController as NavigationController
import app.checkout.UserDataSource as AppSettings
import time.TimeZoneMonitor
import tracking.AnalyticsHelper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    val viewModel: TheoryViewModel by viewModels()

    @Inject
    lateinit var lazyStats: Lazy<JankStats>

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var timeZoneMonitor: TimeZoneMonitor

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var trophyManager: TrophyManager

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var adRepository: AdRepository

    // The view model under the name the activity's helpers read it.
    fun mainViewModel(): TheoryViewModel = viewModel

    // The achievements unlocked last, which the content shows one dialog each.
    val unlockedAchievements = mutableStateOf<List<LocalAchievement>>(emptyList())

    /** Collects the achievements unlocked while the app runs (the repository's newAchievements). */
    suspend fun showAchievements() {
        // collect does not return while the flow stays live, so the coroutine from onCreate runs
        // until lifecycleScope is cancelled. Each emission replaces the list, which keys the
        // achievement effect in the content.
        appSettings.userDataRepository.newAchievements.collect { unlockedAchievements.value = it }
    }
    override fun onCreate(b: Bundle?) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // requires.
        val splashScreen = installSplashScreen()
        super.onCreate(b)

        // One state object is shared by the collector that fills it, the splash condition below
        // and the composed content.
        val uiState = mutableStateOf<TheoryMarker>(Loading)

        lifecycleScope.launch {
            showAchievements()
        }

        lifecycleScope.launch {
            UiStateCollector(this@MainActivity, uiState).run()
        }

        lifecycleScope.launch {
            ResumedTrophyLauncher(this@MainActivity).run()
        }

        lifecycleScope.launch {
            ResumedAdLauncher(this@MainActivity).run()
        }

        // This condition is checked while the splash shows. The splash stays while uiState is
        // Loading and is dismissed once the collector stores any other marker.
        splashScreen.setKeepOnScreenCondition { uiState.value == Loading }

        val onConsentGathered = ConsentReadyCallback(this)
        val consentManager = ConsentManager()
        // With the setting off, neither the consent request nor the gathered callback is set up.
        if (ConsentSettings.instance.value.isEnabled()) {
            val params = ConsentRequestParameters.Builder().build()
            consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(this)
            // Two instances of the same listener class serve as the success callback and the
            // failure callback of the update request.
            consentManager.consentInformation.requestConsentInfoUpdate(
                this,
                params,
                ConsentUpdateListener(consentManager),
                ConsentUpdateListener(consentManager),
            )
        }
        if (ConsentSettings.instance.value.isEnabled()) {
            consentManager.onConsentGathered = onConsentGathered
        }

        enableEdgeToEdge()

        setContent {
            AppContentComposable(this@MainActivity, uiState)
        }
    }

    override fun onPause() {
        super.onPause()
        // Dagger's Lazy builds JankStats on the first get and returns the same instance
        // afterwards. Tracking stays off while the activity is paused.
        lazyStats.get().isTrackingEnabled = false

        lifecycleScope.launch {
            PauseTrophySaver(this@MainActivity).run()
        }
    }

    override fun onResume() {
        super.onResume()
        lazyStats.get().isTrackingEnabled = true
    }

    @Composable
    fun ObserveNavigation(navController: NavigationController) {
        // Both observers use the same listener class and differ only in the third argument.
        // DisposableEffect registers it again when navController changes and disposes it when this
        // leaves the composition.
        DisposableEffect(navController, effect = NavigationEffect(navController, this, 0))
    }

    @Composable
    fun TrackNavigation(navController: NavigationController) {
        DisposableEffect(navController, effect = NavigationEffect(navController, this, 1))
    }

    companion object {
        // Read by the composer-level helpers; nothing depends on its value.
        const val DEFAULT_INDEX = 0
    }
}

// The activity's helpers under the names onCreate and the navigation observers give them.
internal typealias UiStateCollector = StartedLifecycleCollector

typealias NavigationEffect = NavEffectListener
internal typealias SyncStateHandler = StateValueSetterCoroutine
internal typealias PracticeTask = SyncAfterPracticeRequester
