/*
 * Recomputes achievements for the current url from a list of recent actions. Streak badges come
 * from the unbroken run of correct answers at the highest ids, and total badges from the
 * database's count of correct answers. The combined list is then saved for that url.
 */
package app.checkout

import app.database.queries.countCorrect
import app.model.LocalAction
import app.model.ItemCategory
import app.settings.AppPreferences

internal class AchievementChecker(private val state: LocalRepository) {
    suspend operator fun invoke(items: List<LocalAction>) {
        with(AppPreferences) {
            // currentUrl is the shared value that RecentItemsLoader.loadActions sets just before
            // emitting, so it names the url these items were loaded for. For ids 9, 8 and 7 marked
            // correct, correct and wrong, the streak below is 2.
            val correctAnswers = state.localDao.countCorrect(currentUrl)
            // Streak of correct answers, counted from the most recent action
            val achievements = items.sortedByDescending { it.id }.takeWhile { it.correct }.let { count ->
                listOf(
                    ItemCategory.CORRECT_ANSWERED_IN_ROW_25,
                    ItemCategory.CORRECT_ANSWERED_IN_ROW_10,
                    ItemCategory.CORRECT_ANSWERED_IN_ROW_5
                ).filter { count.size >= it.threshold } + listOf(
                    ItemCategory.CORRECT_ANSWERED_250,
                    ItemCategory.CORRECT_ANSWERED_50
                ).filter { correctAnswers >= it.threshold }
            }
            // This is called even when no threshold is reached, in which case it passes an empty
            // list.
            state.saveAchievements(currentUrl, achievements)
        }
    }
}
