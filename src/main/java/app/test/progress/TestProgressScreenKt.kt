/*
 * Renders the test progress screen and connects it to its view model. TestProgressRoute collects
 * uiState and isAdmin, forwards delete-dialog results and passes the state to TestProgressScreen.
 * TestProgressScreen shows a loading indicator, or hands the loaded lists to TestProgressContent.
 * That content puts a chart on its own line, then a started section and a completed section built
 * by LazyTestProgressList. Card taps come back as item callbacks that TestProgressScreen reduces
 * to test ids.
 */
package app.test.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.util.fastMap
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.TrackScreenView
import app.core.data.R
import app.license.DialogNavigationAction
import app.navigation.DialogResultEffect
import app.test.data.TestProgressItem
import app.test.ui.testColors
import app.ui2.TestCards
import app.ui.components.LoadingIndicator
import com.google.android.gms.internal.measurement.S_2

@JvmField
val deleteButtonLabel: Int = R.string.core_data_test_delete_btn

@JvmField
val settingsInfoAdminLabel: Int = R.string.core_data_settings_info_admin

@JvmField
val headerStartedTitle: Int = R.string.core_data_test_header_started_title

@JvmField
val headerCompletedTitle: Int = R.string.core_data_test_header_completed_title

@JvmField
val noAvailableLabel: Int = R.string.core_data_test_no_available

@Composable
fun TestProgressScreen(
    modifier: Modifier = Modifier,
    uiState: TestUiState,
    onResume: (testId: Int) -> Unit,
    onResult: (testId: Int) -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        when (uiState) {
            is TestUiState.Loading -> LoadingIndicator(modifier)
            is TestUiState.Loaded -> {
                // One color per finished test, in the same order as the list
                val colors = uiState.finishedTests.fastMap { testColors(it).second }
                // Arguments are positional: percent becomes content, colors becomes items,
                // pausedTests fills the started section and finishedTests the completed one.
                TestProgressContent(
                    uiState.percent,
                    colors,
                    uiState.pausedTests,
                    uiState.finishedTests,
                    uiState.threshold,
                    { onResume(it.id) },
                    { onResult(it.id) },
                    modifier,
                )
            }
        }
    }
    TrackScreenView("Test", null)
}

@Composable
fun TestProgressContent(
    content: List<Float>,
    items: List<Color>,
    started: List<TestProgressItem>,
    completed: List<TestProgressItem>,
    threshold: Float,
    onResume: (TestProgressItem) -> Unit,
    onResult: (TestProgressItem) -> Unit,
    modifier: Modifier,
) {
    S_2.e(modifier, null, null) {
        // The chart takes the full line, so both sections start below it.
        item(span = StaggeredGridItemSpan.FullLine) {
            TestProgressChart(content, items, threshold)
        }
        // Paused tests come first under the started title, and finished tests follow under the
        // completed title.
        LazyTestProgressList(started, headerStartedTitle, onResume, onResult)
        LazyTestProgressList(completed, headerCompletedTitle, onResume, onResult)
    }
}

@Composable
fun TestProgressRoute(
    modifier: Modifier = Modifier,
    viewModel: TestProgressViewModel = hiltViewModel(),
    onResume: (DialogNavigationAction?) -> Unit,
    onStarted: (testId: Int) -> Unit,
    onCompleted: (testId: Int) -> Unit,
    navigation: DialogNavigationAction,
    savedStateHandle: SavedStateHandle,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // isAdmin reads false until the flow emits, so the first effect run passes null to onResume
    // even for an admin; a later true value changes the key and runs the effect again with
    // navigation.
    val isAdmin by viewModel.isAdmin.collectAsStateWithLifecycle(initialValue = false)
    // onDeleteDialogResult acts only on true, so a false result leaves the tests untouched.
    DialogResultEffect(savedStateHandle, viewModel::onDeleteDialogResult)
    val configuration = LocalConfiguration.current
    // A change in configuration, state or admin flag cancels the running effect and starts it
    // again; each run replays the progress animation and passes navigation to onResume for admins,
    // or null otherwise.
    LaunchedEffect(configuration, uiState, isAdmin) {
        viewModel.animateProgress()
        onResume(navigation.takeIf { isAdmin })
    }
    TestProgressScreen(modifier, uiState, onStarted, onCompleted)
}

// Full-width section title followed by the section's tests; nothing is added for an empty list
fun LazyStaggeredGridScope.LazyTestProgressList(
    items: List<TestProgressItem>,
    titleRes: Int,
    onResume: (TestProgressItem) -> Unit,
    onResult: (TestProgressItem) -> Unit,
) {
    if (items.isNotEmpty()) {
        item(span = StaggeredGridItemSpan.FullLine) {
            Text(text = stringResource(titleRes))
        }
        // Each card reports the whole item, and TestProgressScreen turns it into the test id
        // before calling its own callbacks.
        items(items) { test ->
            TestCards.TestCard(test.test, { onResume(test) }, { onResult(test) })
        }
    }
}
