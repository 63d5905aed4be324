/*
 * Saves statistics for a content set from a start date. Each supplied achievement then has a 50%
 * chance of being stored under that set, dated on a random day from the start up to yesterday.
 */
package app.checkout

import app.model.LocalAchievement
import app.week.dateFromEpochMillis
import app.runtime2.ProgressTracker
import java.time.LocalDate
import java.time.ZoneId
import kotlin.random.Random

class DailyTestGenerator(
    private val progressTracker: ProgressTracker,
    private val achievements: ArrayList<LocalAchievement>
) {

    suspend operator fun invoke(
        pair: Pair<String, Number>
    ): Boolean {

        val startDate = dateFromEpochMillis(pair.second.toLong())
        // datesUntil excludes today, so a start three days ago gives three dates. A start of today
        // or later gives none, and no achievement is stored.
        val daysUntilToday = if (startDate < LocalDate.now()) startDate.datesUntil(LocalDate.now()).toArray().toList() else emptyList()

        progressTracker.localRepository.saveStatistics(
            config = pair.first,
            date = startDate
        )
        achievements.forEach { achievement ->
            if (Random.nextBoolean() || daysUntilToday.isEmpty()
            ) return@forEach
            val date = daysUntilToday.random() as LocalDate
            val entry = achievement.copy(
                config = pair.first,
                date = date
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
            )
            progressTracker.localRepository.insertModels(entry)
        }

        return true
    }
}
