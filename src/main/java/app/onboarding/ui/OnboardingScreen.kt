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
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import app.model.OnboardingAction

val configLoadingLabelRes = AppStrings.core_data_settings_feature_config_loading

val backLabelRes = AppStrings.core_data_ui_back

val pageCountLabelRes = AppStrings.core_data_onboarding_page_count

@Composable
fun TitleBar(modifier: Modifier) {
    Column(
        modifier = modifier.windowInsetsPadding(WindowInsets.safeDrawing).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner column repeats the same modifier, so padding passed in by the caller is
        // applied twice.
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
fun PageContent(pageData: OnboardingPageData) {
    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        contentPadding = PaddingValues(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            Text(text = pageData.title)
        }
    }
}

@Composable
fun OnboardingPager(
    initialPage: Int,
    content: List<OnboardingPageData>,
    onPageChanged: (Int) -> Unit,
    isVisible: Boolean,
) {
    // The page count is read through a lambda, so the pager follows changes in the size of
    // content.
    val pagerState = rememberPagerState(initialPage) { content.size }
    // Keyed on the state object, so one collector lives for the pager's lifetime and reports each
    // settled current page, including the initial one.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(page)
        }
    }
    // OnboardingContent always passes false here, so this reset to page 0 never runs from that
    // caller.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            pagerState.scrollToPage(0)
        }
    }
    // Follows the position held by the view model
    LaunchedEffect(initialPage) {
        // Skips the animation when the pager already sits on the page, so a position echoed back
        // from onPageChanged does not start a second scroll.
        if (pagerState.currentPage != initialPage) {
            pagerState.animateScrollToPage(initialPage)
        }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing).fillMaxSize(),
        beyondViewportPageCount = 1,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = true,
        pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Vertical),
        snapPosition = SnapPosition.Start,
    ) { pageIdx ->
        PageContent(pageData = content[pageIdx])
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
    // The system dialog is launched only once per screen instance; after that the second action
    // opens the app settings.
    val permissionRequestCount = remember { mutableIntStateOf(0) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onPermissionResult(granted)
    }
    // True on the final page, and also whenever position has run past the end; an empty content
    // list counts as the last page too.
    val isLastPage = (uiState as? OnboardingUiStateLoaded)?.let { loaded ->
        loaded.position >= loaded.content.size - 1
    } ?: false
    // Re-reads the permission when the user reaches or leaves the last page, so a grant made
    // elsewhere is picked up there.
    LaunchedEffect(isLastPage) {
        viewModel.refreshPermission()
    }
    val permission = (uiState as? OnboardingUiStateLoaded)?.permission ?: false
    // Reads uiState again inside the effect instead of trusting the key, so completion and
    // navigation happen only while the loaded state holds a granted permission.
    LaunchedEffect(permission) {
        val loaded = uiState as? OnboardingUiStateLoaded
        if (loaded != null && loaded.permission) {
            viewModel.completeOnboarding()
            navigation()
        }
    }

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
                // With no loaded state or no permission kind, the second action just leaves the
                // screen.
                navigation()
            } else if (permissionRequestCount.intValue == 0) {
                // Counted before launching so that a quick second tap goes to settings instead of
                // a second request.
                permissionRequestCount.intValue += 1
                permissionLauncher.launch(viewModel.permissionName(kind))
            } else {
                viewModel.openAppSettings(context)
            }
        },
    )
}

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
        if (uiState is OnboardingUiStateLoaded) {
            OnboardingPager(
                initialPage = uiState.position,
                content = uiState.content,
                onPageChanged = onPageChanged,
                isVisible = false,
            )
        } else {
            TitleBar(modifier = modifier.padding(innerPadding))
        }
    }
}

/**
 * The onboarding screen's bottom bar: close, the page's second action when it asks for a
 * permission, and the main button (next, or finish on a page whose action is FINISH).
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
        Spacer(Modifier.weight(1f))
        if (uiState is OnboardingUiStateLoaded) {
            val kind = uiState.currentPermission()
            if (kind != OnboardingKind.NONE) {
                OutlinedButton(onClick = { onSecondActionClick(kind) }) {
                    Text(stringResource(AppStrings.core_data_onboarding_notification_btn))
                }
            }
            val action = uiState.currentAction()
            Button(onClick = { if (action == OnboardingAction.NEXT) onNextClick() else onFinishClick() }) {
                Text(
                    stringResource(
                        when (action) {
                            OnboardingAction.NEXT -> AppStrings.core_data_practice_btn_main_next
                            OnboardingAction.FINISH -> AppStrings.core_data_onboarding_btn_main_finish
                        }
                    )
                )
            }
        }
    }
}
