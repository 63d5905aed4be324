@file:JvmName("StatisticRouteKt")

package achievements.ui

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.achievements2.AchievementGroup
import app.analytics.TrackScreenView
import app.ui.components.LoadingIndicator
import app.achievements2.Statistic
import app.strings.AppStrings

@Composable
fun StatisticContent(
    modifier: Modifier,
    statistic: Statistic,
    achievementGroup: AchievementGroup,
    list: List<Any>?,
    onAction: (Boolean) -> Unit
) {
    // Shared with the grid content and the dialog, so either can open or close the dialog without
    // hoisting state to the route.
    val showDialog = remember { mutableStateOf(false) }
    LazyVerticalGrid(GridCells.Fixed(1), modifier) {
        AchievementGridContent(achievementGroup, list.orEmpty(), statistic, showDialog)(this)
    }
    // Drawn after the list, outside the LazyColumn, so the dialog is not part of a scrolled item.
    StatisticDialog(showDialog, onAction, statistic.finishTimestamp)
}

val settingsInfoAdminRes = AppStrings.core_data_settings_info_admin

val learnReportMenuRes = AppStrings.core_data_statistic_menu_learnreport

val learnCalendarRes = AppStrings.core_data_statistic_learn_calendar

val trophyTestRes = AppStrings.core_data_statistic_trophy_test

val scoreTestRes = AppStrings.core_data_statistic_score_test

val trophyLearnRes = AppStrings.core_data_statistic_trophy_learn

val rankTitleRes = AppStrings.core_data_statistic_rank_title

val questionsRes = AppStrings.core_data_statistic_questions

val correctRes = AppStrings.core_data_statistic_correct

val trophiesRes = AppStrings.core_data_statistic_trophies

val goalButtonRes = AppStrings.core_data_statistic_goal_btn

val goalChangeButtonRes = AppStrings.core_data_statistic_goal_change_btn

val daysUntilExamRes = AppStrings.core_data_statistic_days_until_exam

@Composable
fun StatisticRoute(
    modifier: Modifier = Modifier,
    viewModel: StatisticViewModel = hiltViewModel(),
    onAction: (Boolean) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val showShare = remember { mutableStateOf(false) }
    val admin by viewModel.adminFlow.collectAsStateWithLifecycle(initialValue = false)
    // Keyed on configuration as well as admin, so the admin flag is reported again after a
    // rotation or other configuration change.
    LaunchedEffect(configuration, admin) {
        onAction(admin)
    }
    // While sharing, the captured copy replaces the normal content, and its onAction is the
    // default no-op, so taps during capture do nothing.
    if (showShare.value) {
        // Renders the content off-screen once more so it can be captured and shared
        ScreenshotLayer(
            onCapture = { bitmap ->
                viewModel.shareReport(bitmap)
                showShare.value = false
            },
            content = { UiStateContent(modifier, uiState) }
        )
    } else {
        // The context is passed per action rather than held here, so handleAction always gets the
        // current composition's context.
        UiStateContent(modifier, uiState, { viewModel.handleAction(it, context, onBack) })
    }
}

@Composable
fun UiStateContent(
    modifier: Modifier = Modifier,
    uiState: UiState,
    onAction: (Boolean) -> Unit = {}
) {
    Column(modifier = modifier) {
        when (uiState) {
            // Until all combined flows have emitted, only the loading indicator shows.
            IdleState -> LoadingIndicator(modifier)
            is LoadedState -> StatisticContent(
                modifier,
                uiState.statistic,
                uiState.achievementGroup,
                uiState.scoreRank.orEmpty(),
                onAction
            )
        }
    }
    // Runs on every recomposition of this function, not once per screen visit.
    TrackScreenView("Statistic", null)
}

@Composable
fun ScreenshotLayer(
    onCapture: (Bitmap) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val graphicsLayer = rememberGraphicsLayer()
    Box(
        modifier = modifier.drawWithContent {
            // Records the content into the layer and draws it too, so the layer holds the same
            // pixels that are shown on screen.
            graphicsLayer.record { this@drawWithContent.drawContent() }
            drawLayer(graphicsLayer)
        }.background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
    // Keyed on Unit, so capture runs once per entry into composition; showShare must go false and
    // true again to capture once more.
    LaunchedEffect(Unit) {
        captureLayer(graphicsLayer, onCapture)
    }
}

fun LazyStaggeredGridScope.addAchievementItems(
    achievements: List<Any>
) = items(achievements) { item ->
    Column { item }
}
