/*
 * Builds the statistic screen in Compose. StatisticRoute collects the view model's UI state and
 * admin flag, publishes the app bar actions, and passes the state to UiStateContent. That shows a
 * loading indicator for IdleState or the one-column StatisticContent grid for LoadedState.
 * Pressing share sets showShare, so the same state is drawn inside ScreenshotLayer, whose recorded
 * graphics layer becomes a bitmap for the view model's shareReport. showShare is then cleared and
 * the interactive content returns. saveBitmap writes that bitmap to the external cache and returns
 * a file-provider URI for the share intent.
 */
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
import appbar.AppBarAction
import appbar.AppBarActionState
import icons.LearnBarIcons
import T0.b_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

@Composable
fun StatisticContent(
    modifier: Modifier,
    statistic: Statistic,
    achievementGroup: AchievementGroup,
    list: List<Any>?,
    onAction: (Long?) -> Unit
) {
    // One dialog-visibility flag is given to both the grid content and StatisticDialog, so both
    // read and write the same state across recompositions.
    val showDialog = remember { mutableStateOf(false) }
    LazyVerticalGrid(GridCells.Fixed(1), modifier) {
        // AchievementGridContent returns a builder that is applied to this grid's scope; a null
        // list is passed on as an empty one.
        AchievementGridContent(achievementGroup, list.orEmpty(), statistic, showDialog)(this)
    }
    // The dialog gets the statistic's finish timestamp and reports its result through onAction.
    StatisticDialog(showDialog, onAction, statistic.finishTimestamp)
}

/**
 * These string resources label the app bar actions and grid sections; StatisticScreenKt exposes
 * several of them again through getters.
 */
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
    onAction: (AppBarActionState) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val showShare = remember { mutableStateOf(false) }
    // The initial value is false, so the admin action stays hidden until adminFlow emits true.
    val admin by viewModel.adminFlow.collectAsStateWithLifecycle(initialValue = false)
    // The actions are published again whenever the configuration or admin flag changes. The share
    // action only sets showShare, and the admin action is added only for admins, with no onClick
    // given here.
    LaunchedEffect(configuration, admin) {
        onAction(AppBarActionState(listOfNotNull(AppBarAction(learnReportMenuRes, icon = LearnBarIcons.shareIcon, onClick = { showShare.value = true }), if (admin) AppBarAction(settingsInfoAdminRes, icon = LearnBarIcons.adminIcon) else null), route = "statistic_route"))
    }
    // While capturing, the content is built without onAction and so falls back to the no-op
    // default. onCapture shares the bitmap and then clears showShare, which switches back to the
    // interactive branch.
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
        // handleAction acts only on a non-null date: it stores it and then refreshes the sources.
        UiStateContent(modifier, uiState, { viewModel.handleAction(it, context, onBack) })
    }
}

@Composable
fun UiStateContent(
    modifier: Modifier = Modifier,
    uiState: UiState,
    onAction: (Long?) -> Unit = {}
) {
    // The when covers IdleState and LoadedState; a null scoreRank is shown as an empty list.
    Column(modifier = modifier) {
        when (uiState) {
            // IdleState is the flow's initial value, so the indicator shows until the combined
            // sources have all emitted.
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
    // TrackScreenView is called with "Statistic" on every composition of this function, after the
    // column.
    TrackScreenView("Statistic", null)
}

@Composable
fun ScreenshotLayer(
    onCapture: (Bitmap) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The remembered layer persists across recompositions, so the capture effect reads the same
    // layer the drawing code records into.
    val graphicsLayer = rememberGraphicsLayer()
    Box(
        modifier = modifier.drawWithContent {
            // Recording sends the content's drawing into the layer instead of the canvas, so
            // drawLayer is what shows it on screen, and the layer keeps the latest frame.
            graphicsLayer.record { this@drawWithContent.drawContent() }
            drawLayer(graphicsLayer)
        }.background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
    // Keyed on Unit, the capture starts once each time this layer enters composition.
    LaunchedEffect(Unit) {
        captureLayer(graphicsLayer, onCapture)
    }
}

/**
 * Every element must be a LocalAchievement; any other type fails the cast when its item composes.
 */
fun LazyStaggeredGridScope.addAchievementItems(
    achievements: List<Any>
) = items(achievements) { item ->
    Column { AchievementItem(item as app.model.LocalAchievement) }
}

/**
 * The statistic screen's top-level members (StatisticScreen.kt) as the composer-level item code
 * names them, by their file class.
 */
object StatisticScreenKt {
    /**
     * Each getter returns the top-level value of the same name.
     */
    val learnCalendarRes get() = achievements.ui.learnCalendarRes
    val scoreTestRes get() = achievements.ui.scoreTestRes
    val rankTitleRes get() = achievements.ui.rankTitleRes
    val trophyTestRes get() = achievements.ui.trophyTestRes
    val trophyLearnRes get() = achievements.ui.trophyLearnRes
    val questionsRes get() = achievements.ui.questionsRes
    val correctRes get() = achievements.ui.correctRes
    val goalButtonRes get() = achievements.ui.goalButtonRes
    val goalChangeButtonRes get() = achievements.ui.goalChangeButtonRes

    /** StatisticContent called with an explicit composer; [onAction] gets the goal dialog's picked date. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun StatisticContent(
        modifier: Modifier, statistic: Statistic, achievementGroup: AchievementGroup, list: List<*>?,
        onAction: Function1<*, Unit>, composer: Composer, changed: Int,
    ) {
        // The list and callback are cast back to their typed forms. The composable lambda is then
        // invoked directly with the caller's composer and changed flags, so it composes in the
        // caller's composition.
        val content: @Composable () -> Unit = {
            achievements.ui.StatisticContent(modifier, statistic, achievementGroup, list as List<Any>?, onAction as (Long?) -> Unit)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** UiStateContent called with an explicit composer. */
    @JvmStatic
    fun UiStateContent(modifier: Modifier, uiState: UiState, onAction: (Any?) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        // The Any? callback is wrapped, so it receives the Long? date from the dialog.
        val content: @Composable () -> Unit = { achievements.ui.UiStateContent(modifier, uiState) { onAction(it) } }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** One grid item per achievement: its title and what it asks for, faded while it is locked. */
    @JvmStatic
    fun addAchievementItems(scope: LazyGridScope, achievements: List<Any?>) =
        scope.items(achievements) { item -> AchievementItem(item as app.model.LocalAchievement) }
}

/** Hands the recorded [layer] to [onCapture] as a bitmap once the content has settled. */
suspend fun CoroutineScope.captureLayer(layer: GraphicsLayer, onCapture: (Bitmap) -> Unit) =
    DelayedBitmapLoad(layer, onCapture).invoke(this)

/**
 * Writes [bitmap] as a JPEG to the external cache and returns its content URI from the app's file
 * provider, or null where there is no external cache.
 */
fun saveBitmap(context: Context, bitmap: Bitmap): Uri? {
    // With no external cache, null is returned, and ShareReportLambda then shows no chooser.
    val dir = context.externalCacheDir ?: return null
    // A fixed name means each share overwrites the previous report file.
    val file = File(dir, "learning_report.jpg")
    // Quality 90 of 100; use closes the stream even if compress throws.
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    // The authority must match a FileProvider declared for this file's directory; otherwise
    // getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.provider", file)
}

/** The statistic grid's achievement and score rows (kind 0: score ranks, 1: test ranks). */
typealias AchievementListItemContent = StaggeredItems

/**
 * The statistic grid's section headers, each a full-line item content showing one title:
 * the learning calendar, test scores, rank, test trophies and learning trophies.
 */
object StatisticItems {
    /**
     * Each header is created once, on first access to the object, and reused for every grid.
     */
    val summaryItem = b_2(GroupHeaderContent.CORRECT_ICON, 1206391731, false)
    val scoresHeader = b_2(GroupHeaderContent.INCORRECT_ICON, -1457011932, false)
    val achievementsHeader = b_2(GroupHeaderContent.MULTIPLE_INCORRECT_ICON, 1528516021, false)
    val testAchievementsHeader = b_2(GroupHeaderContent.MULTIPLE_CORRECT_ICON, -780923622, false)
    val learnAchievementsHeader = b_2(GroupHeaderContent.DEFAULT_ICON, 1206475131, false)
}
