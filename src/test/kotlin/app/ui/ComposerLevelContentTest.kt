/*
 * Calls composables in their composer-level form, passing a scope, currentComposer and a trailing
 * int by hand, and checks what they render through the Compose test rule. Each test builds one
 * piece and asserts on visible text, content descriptions or click counts. The pieces are the text
 * buttons, a badge, a button with a label, the search bar's back icon, a navigation bar item, the
 * destination items and the learning calendar. Where a theme matters the piece is wrapped in
 * AppTheme; the rest render bare.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.unit.dp
import app.achievements2.AchievementGroup
import app.achievements2.Statistic
import app.components.StatisticChart
import app.components.ValueCallback
import app.model.CategoryStatistic
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components.ButtonContent
import app.main.DestinationItemsLambda
import app.navigation2.TopLevelDestination
import app.components.NavigationBarItem
import org.junit.Assert.assertEquals
import app.theme.AppTheme
import app.ui.components.TextButtonLambda
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Content written at the composer level renders through the real Compose runtime and material3. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposerLevelContentTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun buttonLabelsShowThePlatformTexts() {
        rule.setContent {
            Row {
                // OK and CANCEL are composable values invoked with the Row scope, so both sit side
                // by side and are found by their texts.
                TextButtonLambda.OK(this, currentComposer, 0)
                TextButtonLambda.CANCEL(this, currentComposer, 0)
            }
        }
        rule.onNodeWithText("OK").assertIsDisplayed()
        rule.onNodeWithText("Cancel").assertIsDisplayed()
    }

    @Test
    fun badgeShowsItsCountInTheTheme() {
        rule.setContent {
            AppTheme {
                // The colour is passed as the raw long from Color.value; the count 12 must show as
                // the badge's text.
                Row { BadgeLambda(12, Color.Red.value.toLong())(this, currentComposer, 0) }
            }
        }
        rule.onNodeWithText("12").assertIsDisplayed()
    }

    @Test
    fun restartedButtonShowsItsLabelAndTakesClicks() {
        var clicks = 0
        rule.setContent {
            AppTheme {
                // The OK label lambda serves as the button's content, so a click on the "OK" text
                // must reach the counter exactly once.
                ButtonContent({ clicks++ }, null, true, null, TextButtonLambda.OK, 0, 0)(currentComposer, 0)
            }
        }
        rule.onNodeWithText("OK").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun searchBarIconIsDescribedFromTheStrings() {
        rule.setContent {
            SearchIconLambda.BackIcon.invoke(currentComposer, 0)
        }
        rule.onNodeWithContentDescription("Back").assertIsDisplayed()
    }

    @Test
    fun navigationBarItemTakesClicksWhereTheCallerLeftItsDefaults() {
        // The destinations' items are called as the tree calls them: `false` in the places of the
        // defaulted arguments (enabled, alwaysShowLabel).
        var clicks = 0
        val label: @Composable () -> Unit = { Text("Learn") }
        @Suppress("UNCHECKED_CAST")
        rule.setContent {
            Row {
                // The label is a @Composable () -> Unit cast to the (Composer, Int) -> Unit form
                // the item takes; the cast is unchecked, hence the suppression.
                NavigationBarItem(this, false, { clicks++ }, null, false, false, null, label as (Composer, Int) -> Unit, 0)(currentComposer, 0)
            }
        }
        rule.onNodeWithText("Learn").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun navigationBarShowsTheFourTabsAndNavigatesToTheClickedOne() {
        val opened = mutableListOf<TopLevelDestination>()
        rule.setContent {
            AppTheme {
                Row {
                    // entries passes every destination; a click hands the clicked destination to
                    // the lambda, which records it.
                    DestinationItemsLambda(TopLevelDestination.entries, emptySet(), null) { opened += it }
                        .invoke(this, currentComposer, 0)
                }
            }
        }
        listOf("Learn", "Test", "Statistics", "Settings").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNodeWithText("Statistics").performClick()
        assertEquals(listOf(TopLevelDestination.STATISTIC), opened)
    }

    @Test
    fun learningCalendarShowsTheWeekdaysAndTheDaysUpToTheExam() {
        val today = LocalDate.now()
        // Today's entry has 4 in its first field and 3 in its second, which gives the 0.75
        // asserted below; the whole statistic has 10 and 5.
        val statistic = Statistic(CategoryStatistic(10, 5, 5, 0, 0, 0), mapOf(today to CategoryStatistic(4, 3, 1, 0, 0, 0)), 0L, null)
        // Dates become epoch milliseconds at local midnight, the form the chart takes for its
        // start and exam days.
        fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        rule.setContent {
            AppTheme {
                // The calendar runs from five days ago to twenty days ahead; the value callbacks
                // wrap the statistic and an empty AchievementGroup.
                StatisticChart(
                    millis(today.minusDays(5)), Modifier.height(400.dp), 0f, millis(today.plusDays(20)),
                    ValueCallback(statistic, 8), ValueCallback(AchievementGroup(), 9), currentComposer, 0, 4,
                )
            }
        }
        // The start, today and the exam day are marked by an icon each.
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription("Calendar Icon").fetchSemanticsNodes().size == 3 }
        // The weekday is looked up in the default locale's short form, so the check holds in any
        // locale.
        rule.onNodeWithText(DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())).assertExists()
        // Today has an entry: 3 of 4 gives 0.75.
        assertEquals(0.75f, ValueCallback(statistic, 8)(today))
        // A day missing from the map yields -1f, not 0.
        assertEquals(-1f, ValueCallback(statistic, 8)(today.minusDays(1)))
    }
}
