/*
 * Keeps the onboarding screen's state in a SavedStateHandle: page position, notification mode and
 * permission result. It combines that state with the pages loaded from config into one uiState
 * flow. The page list is reloaded whenever the notification flag changes, and updatePosition
 * clamps indices against it. The view model also reports the notification permission to analytics,
 * marks onboarding as done in user data and opens the system notification settings.
 */
package app.onboarding.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParam
import app.analytics.FirebaseEventLogger
import app.checkout.UserDataRepositoryHolder
import app.checkout.onboardingItems
import app.config.ConfigRepository
import app.model.OnboardingKind
import app.model.OnboardingPageData
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val savedStateHandle: SavedStateHandle,
    val repository: UserDataRepositoryHolder,
    private val analyticsHelper: FirebaseEventLogger,
    configRepository: ConfigRepository
) : ViewModel() {

    /**
     * The value is stored under KEY_POSITION, so the page survives process recreation, and it
     * starts at 0.
     */
    val positionState: StateFlow<Int> = savedStateHandle.getStateFlow(KEY_POSITION, 0)

    val notificationState = savedStateHandle.getStateFlow(KEY_NOTIFICATION, false)

    private val permissionState: StateFlow<Boolean> = savedStateHandle.getStateFlow(KEY_PERMISSION, false)

    /**
     * transformLatest drops an unfinished page load when the notification flag flips, so only the
     * list for the newest flag is emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val pages: Flow<List<OnboardingPageData>> = notificationState.transformLatest { notification ->
        emit(configRepository.getOnboardingPages(notification))
    }

    /**
     * combine waits until all four flows have emitted once, so Loading shows until the first page
     * list arrives. WhileSubscribed(5000) keeps the upstream alive for 5 s after the last
     * collector leaves.
     */
    val uiState: StateFlow<OnboardingUiState> = combine(
        positionState,
        permissionState,
        notificationState,
        pages
    ) { position, permission, notification, pageList ->
        OnboardingUiStateLoaded(
            position = position,
            permission = permission,
            notificationMode = notification,
            content = pageList
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = OnboardingUiState.Loading
    )

    /**
     * Suspends until pages emits, then clamps the index to the list. With 4 pages, 7 becomes 3 and
     * -1 becomes 0. With no pages, coerceAtMost(-1) and then coerceAtLeast(0) give 0.
     */
    suspend fun updatePosition(index: Int) {
        val totalPages = pages.first().size
        val newIndex = index.coerceAtMost(totalPages - 1).coerceAtLeast(0)
        savedStateHandle[KEY_POSITION] = newIndex
    }

    /**
     * Stores the result first so refreshPermission can replay it later. The
     * ua_notification_enabled event is logged only on a grant, while the notification user
     * property is set to "true" or "false" on every call.
     */
    fun reportNotificationPermission(isGranted: Boolean) {
        savedStateHandle[KEY_PERMISSION] = isGranted
        val analytics = analyticsHelper.firebaseAnalytics
        if (isGranted) {
            val params = listOf(AnalyticsParam("passed", "true"))
            val builder = ParametersBuilder()
            for (param in params) {
                // Firebase limits parameter names to 40 and values to 100 characters
                if (param.key == "value") {
                    builder.param(param.key.take(40), param.value.toFloat().toDouble())
                } else {
                    builder.param(param.key.take(40), param.value.take(100))
                }
            }
            analytics.logEvent("ua_notification_enabled", builder.bundle)
        }
        // take(24) and take(36) keep the property name and value within Firebase's user property
        // length limits.
        analytics.setUserProperty("notification".take(24), isGranted.toString().take(36))
    }

    fun onPermissionResult(isGranted: Boolean) = reportNotificationPermission(isGranted)

    /** Reports the stored permission again, so the user property follows what was last granted. */
    fun refreshPermission() = reportNotificationPermission(permissionState.value)

    /**
     * OnboardingNextPageAction gets this view model and runs in viewModelScope, so it is cancelled
     * when the view model is cleared, as is loadPage below.
     */
    fun onNextClick() {
        viewModelScope.launch { OnboardingNextPageAction(this@OnboardingViewModel)() }
    }

    fun onPageChanged(page: Int) {
        viewModelScope.launch { loadPage(this@OnboardingViewModel, page) }
    }

    /** Marks the onboarding as done, so the app does not show it again (also when the screen closes meanwhile). */
    fun completeOnboarding() {
        viewModelScope.launch(NonCancellable) { repository.userDataRepository.setShouldHideOnboarding(true) }
    }

    /** The Android permission that a page's second action asks for. */
    fun permissionName(kind: OnboardingKind): String =
        if (kind == OnboardingKind.NOTIFICATION) "android.permission.POST_NOTIFICATIONS" else ""

    /** Opens the app's notification settings, where a refused permission can still be granted. */
    fun openAppSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context, such as the
        // application context.
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * These keys name the SavedStateHandle entries, so renaming one loses any value saved under
     * the old key.
     */
    private companion object {
        const val KEY_POSITION = "position"
        const val KEY_NOTIFICATION = "notification"
        const val KEY_PERMISSION = "permission"
    }
}

/** The onboarding pages for the notification flag: the first list the checkout's page builder gives. */
private suspend fun ConfigRepository.getOnboardingPages(notificationOnly: Boolean): List<OnboardingPageData> =
    onboardingItems(this, notificationOnly).first()
