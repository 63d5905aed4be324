/*
 * Shows a finished test's outcome. The screen watches the view model's state and shows a loading
 * indicator while it is null. It then hands the loaded test to the content, which picks the level
 * text and colour and lays out the figures and buttons. Review is offered only when the test has
 * an id, and that id is passed back out to open the test's questions.
 */
package app.quiz.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.TrackScreenView
import app.learn.cards.CardTheme
import app.learn.cards.Dimens
import app.strings.AppStrings
import app.model.LevelKind
import app.model.LocalTest
import app.ui.components.LoadingIndicator
import kotlin.math.roundToInt

/**
 * The result of a finished test: its level (failed, bad, good or perfect; good and perfect pass),
 * the share of points, the points, error points and score; review opens the test's questions in
 * practice, close leaves.
 */
@Composable
fun QuizResultsScreen(
    onClose: () -> Unit,
    navigateToDialogs: (String) -> Unit,
    onNavigateToReviewTest: (Long) -> Unit,
    onOpenPaywall: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ResultViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started. The value stays null until the view
    // model has loaded the test.
    val test by viewModel.uiState.collectAsStateWithLifecycle()
    TrackScreenView("Result", null)
    // A local copy allows the smart cast to a non-null test, which the delegated property does not
    // allow.
    val shown = test
    if (shown == null) {
        LoadingIndicator(modifier)
    } else {
        TestResultContent(shown, { id -> onNavigateToReviewTest(id) }, onClose, modifier)
    }
}

@Composable
fun TestResultContent(test: LocalTest, onReview: (Long) -> Unit, onClose: () -> Unit, modifier: Modifier = Modifier) {
    val statistic = test.statistic
    // The when covers every level, so adding a level fails to compile until it is given a text.
    val levelRes = when (statistic.level) {
        LevelKind.FAILED -> CardTheme.failedRes
        LevelKind.BAD -> CardTheme.badRes
        LevelKind.GOOD -> CardTheme.goodRes
        LevelKind.PERFECT -> CardTheme.perfectRes
    }
    // The colour follows whether the test passed, not the level itself.
    val levelColor = if (test.isPassed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
    Column(
        modifier = modifier.fillMaxSize().padding(Dimens.padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
    ) {
        // The level text is formatted with the test id as an Int. A test without an id shows 0.
        Text(stringResource(levelRes, (test.id ?: 0L).toInt()), color = levelColor, style = MaterialTheme.typography.headlineSmall)
        // The share of points is a fraction, so 0.875 shows as 88%.
        Text("${(100f * statistic.percent).roundToInt()}%", color = levelColor, style = MaterialTheme.typography.displayMedium)
        // Correct points over all points, for example 35 / 40.
        ResultRow(stringResource(CardTheme.ptsRes), "${statistic.correct} / ${statistic.points}")
        ResultRow(stringResource(CardTheme.eptsRes), statistic.wrong.toString())
        ResultRow(stringResource(CardTheme.scoreRes), statistic.score.toString())
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
            OutlinedButton(onClick = onClose) { Text(stringResource(AppStrings.core_data_practice_title_error_close)) }
            // Copied to a local so the click lambda captures a non-null id.
            val id = test.id
            if (id != null) {
                Button(onClick = { onReview(id) }) { Text(stringResource(AppStrings.core_data_practice_title_test)) }
            }
        }
    }
}

/**
 * Places the label at the start and the value at the end of a full-width row.
 */
@Composable
private fun ResultRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
