/*
 * Builds the onboarding screen. OnboardingScreen reads the view model's state, sets up the
 * permission launcher and side effects, and passes state and callbacks to the stateless
 * OnboardingContent. OnboardingContent lays out a Scaffold with OnboardingBottomBar under the page
 * body. Finish completes onboarding and calls the navigation callback, while close only navigates.
 * A LaunchedEffect watches the permission flag and, once it turns true, completes onboarding and
 * navigates without a further click. The second action button requests the page's permission
 * through the system dialog the first time and opens app settings on every later tap.
 */
package app.onboarding.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.TrackScreenView
import app.learn.cards.Dimens
import app.model.OnboardingKind
import app.model.OnboardingPageData
import app.navigation2.PopBackStackReference
import app.strings.AppStrings
import app.ui.components.LoadingIndicator
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomAppBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton

/**
 * String resource ids used by the composables below: the loading label and the close button's
 * content description.
 */
val configLoadingLabelRes = AppStrings.core_data_settings_feature_config_loading

val backLabelRes = AppStrings.core_data_ui_back

val pageCountLabelRes = AppStrings.core_data_onboarding_page_count

/**
 * Centers a loading indicator above the config-loading label, padded for the safe-drawing insets.
 */
@Composable
fun TitleBar(modifier: Modifier) {
    Column(
        modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator(modifier = modifier)
            Text(text = stringResource(configLoadingLabelRes), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun OnboardingScreen(
    modifier: Modifier = Modifier,
    viewModel: OnboardingViewModel = hiltViewModel(),
    navigation: () -> Unit,
) {
    TrackScreenView("Onboarding", null)
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // Held with remember, not rememberSaveable, so the count returns to zero when the screen
    // leaves composition or the activity is recreated.
    val permissionRequestCount = remember { mutableIntStateOf(0) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onPermissionResult(granted)
    }
    // True when the position is on or past the last index. With 3 pages, position 2 gives 2 >= 2,
    // so true. With no pages, 0 >= -1 is also true. An unloaded state gives false.
    val isLastPage = (uiState as? OnboardingUiStateLoaded)?.let { loaded ->
        loaded.position >= loaded.content.size - 1
    } ?: false
    // Runs on first composition and again each time isLastPage flips, so the permission is checked
    // again when the user reaches or leaves the last page.
    LaunchedEffect(isLastPage) {
        viewModel.refreshPermission()
    }
    val permission = (uiState as? OnboardingUiStateLoaded)?.permission ?: false
    // Keyed on the permission flag, so this runs on entry and on every change. If permission is
    // already granted when the screen opens, onboarding completes and navigates straight away.
    LaunchedEffect(permission) {
        // Reads uiState as it is when the effect starts, and acts only if that snapshot is loaded
        // and granted.
        val loaded = uiState as? OnboardingUiStateLoaded
        if (loaded != null && loaded.permission) {
            viewModel.completeOnboarding()
            navigation()
        }
    }

    // Close maps straight to navigation, so it leaves without calling completeOnboarding, unlike
    // finish.
    OnboardingContent(
        modifier = modifier,
        uiState = uiState,
        onFinishClick = {
            viewModel.completeOnboarding()
            navigation()
        },
        onBackClick = navigation,
        onNextClick = { viewModel.onNextClick() },
        onPageChanged = { page ->
            viewModel.onPageChanged(page)
        },
        onSecondActionClick = { kind ->
            val loaded = uiState as? OnboardingUiStateLoaded
            if (loaded == null || kind == OnboardingKind.NONE) {
                // Without loaded state or a permission to ask for, the second action just leaves
                // the screen.
                navigation()
            } else if (permissionRequestCount.intValue == 0) {
                // The counter goes up before the launch, so a second tap goes to settings even
                // while the first result is still pending.
                permissionRequestCount.intValue += 1
                permissionLauncher.launch(viewModel.permissionName(kind))
            } else {
                // After one request, later taps send the user to the app's system settings to
                // grant the permission by hand.
                viewModel.openAppSettings(context)
            }
        },
    )
}

/**
 * Holds no state of its own: the bottom bar gets every click callback, and the body gets only the
 * page-change callback.
 */
@Composable
fun OnboardingContent(
    modifier: Modifier = Modifier,
    uiState: OnboardingUiState,
    onFinishClick: () -> Unit = {},
    onBackClick: () -> Unit,
    onNextClick: () -> Unit = {},
    onPageChanged: (Int) -> Unit = {},
    onSecondActionClick: (OnboardingKind) -> Unit = {},
) {
    Scaffold(
        bottomBar = {
            OnboardingBottomBar(
                uiState = uiState,
                onFinishClick = onFinishClick,
                onNextClick = onNextClick,
                onBackClick = onBackClick,
                onSecondActionClick = onSecondActionClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        ComposeContentLambda(uiState, 0, onPageChanged, modifier).invoke(innerPadding)
    }
}

/**
 * The onboarding screen's bottom bar: close, the page's second action when it asks for a
 * permission, and the main button (AnimatedNextButton: next, or finish on a page whose action is
 * FINISH).
 */
@Composable
fun OnboardingBottomBar(
    uiState: OnboardingUiState,
    onFinishClick: () -> Unit,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
    onSecondActionClick: (OnboardingKind) -> Unit,
) {
    BottomAppBar {
        IconButton(onClick = onBackClick) {
            Icon(Icons.Default.Close, contentDescription = stringResource(backLabelRes))
        }
        // The weighted spacer pushes the remaining buttons to the end of the bar, away from close.
        Spacer(Modifier.weight(1f))
        // Until the state is loaded, only the close button is shown.
        if (uiState is OnboardingUiStateLoaded) {
            val kind = uiState.currentPermission()
            if (kind != OnboardingKind.NONE) {
                OutlinedButton(onClick = { onSecondActionClick(kind) }) {
                    Text(stringResource(AppStrings.core_data_onboarding_notification_btn))
                }
            }
            AnimatedVisibility(visible = true) {
                AnimatedNextButton(uiState, isLoading = false, onNextClick = onNextClick, onFinishClick = onFinishClick)
            }
        }
    }
}
