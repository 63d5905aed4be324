/*
 * Renders AchievementDialog in a compose rule with a FeedViewModel built from a SavedStateHandle.
 * In one test the handle holds an achievement serialized as Gson JSON, and in the other it is
 * empty. Each test checks the texts shown, and that tapping OK reaches onDismiss.
 */
package app.achievements

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.dialog.FeedViewModel
import app.model.ItemCategory
import app.model.LocalAchievement
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dialog route's achievement dialog shows the achievement it is handed, or its title alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AchievementDialogTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun theHandedAchievementsTitleAndTaskAreShownUntilOk() {
        val achievement = LocalAchievement("B", ItemCategory.CORRECT_ANSWERED_IN_ROW_10, 1000L)
        // The achievement goes in as Gson JSON under the key "any". The title and task texts
        // asserted below depend on the view model finding it there.
        val viewModel = FeedViewModel(SavedStateHandle(mapOf("any" to Gson().toJson(achievement))))
        // Only onDismiss sets this, so the final assertion proves that OK reached it.
        var dismissed = false
        rule.setContent { AchievementDialog(onDismiss = { dismissed = true }, feedViewModel = viewModel) }

        rule.onNodeWithText("Achievement").assertExists()
        rule.onNodeWithText("10 correct in a row").assertExists()
        rule.onNodeWithText("Answer 10 questions correctly in a row.").assertExists()
        rule.onNodeWithText("OK").performClick()
        assertTrue(dismissed)
    }

    @Test
    fun aDialogHandedNoAchievementShowsItsTitleUntilOk() {
        var dismissed = false
        // An empty SavedStateHandle leaves the view model with no achievement, so only the
        // dialog's title and its OK button are checked.
        rule.setContent { AchievementDialog(onDismiss = { dismissed = true }, feedViewModel = FeedViewModel(SavedStateHandle())) }

        rule.onNodeWithText("Achievement").assertExists()
        rule.onNodeWithText("OK").performClick()
        assertTrue(dismissed)
    }
}
