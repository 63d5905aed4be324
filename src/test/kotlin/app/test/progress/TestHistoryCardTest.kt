/*
 * Renders one finished and one paused test through LazyTestProgressList, each list under its own
 * header in a one-column staggered grid, and checks which callback a tap on each card reaches.
 * Both items are built from LocalTest rows by TestMapper.mapLocalTest and wrapped in
 * TestProgressItem. Each list gets the same two recording lambdas, resume first and result second,
 * so the assertions show which callback a card calls and not which list it sits in.
 */
package app.test.progress

import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.strings.AppStrings
import app.test.data.TestProgressItem
import app.test.model.AnswerResult
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestState
import app.test.model.TestStatistic
import app.theme.AppTheme
import com.google.android.gms.internal.measurement.TestMapper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The test history's cards: a finished test's level and share of points, a paused one's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestHistoryCardTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aFinishedTestsCardOpensItsResultAndAPausedOneResumes() {
        // The share 0.5f is what this card shows as "50%", and a click on that text must hand this
        // very item to the result callback.
        val finished = TestProgressItem(TestMapper.mapLocalTest(LocalTest(config = "B", mode = LearningMode.TEST, state = TestState.FINISHED, position = 1,
            statistic = TestStatistic(0.5f, 8, 4, 4, 40, AnswerResult.BAD))))
        // A paused test with an all-zero statistic, so its card is found by its state text
        // "Paused" rather than by a percentage.
        val paused = TestProgressItem(TestMapper.mapLocalTest(LocalTest(config = "B", mode = LearningMode.TEST, state = TestState.PAUSED, position = 2,
            statistic = TestStatistic(0f, 0, 0, 0, 0, AnswerResult.FAILED))))
        val resumed = mutableListOf<TestProgressItem>()
        val results = mutableListOf<TestProgressItem>()
        rule.setContent {
            AppTheme {
                LazyVerticalStaggeredGrid(StaggeredGridCells.Fixed(1)) {
                    LazyTestProgressList(listOf(finished), AppStrings.core_data_test_header_completed_title, { resumed += it }, { results += it })
                    LazyTestProgressList(listOf(paused), AppStrings.core_data_test_header_started_title, { resumed += it }, { results += it })
                }
            }
        }
        // A finished test shows its level and share of points, a paused one its state.
        rule.onNodeWithText("Test 2: bad").assertExists()
        rule.onNodeWithText("50%").performClick()
        rule.onNodeWithText("Paused").performClick()
        // Comparing against one-item lists proves each tap fired exactly once and only into its
        // own callback: the finished card never resumes, and the paused card never opens a result.
        assertEquals(listOf(finished), results)
        assertEquals(listOf(paused), resumed)
    }
}
