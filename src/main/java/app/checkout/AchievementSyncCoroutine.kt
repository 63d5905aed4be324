/*
 * Runs one achievement round for AchievementManager inside the caller's scope. It syncs pending
 * tests and, at the same time, reads the user's latest tests once. It counts runs of finished,
 * passed tests under several conditions, turns those counts into ItemCategory candidates and
 * passes them to awardNewAchievements. AppPreferences.timestamp holds the last handled first id,
 * which stops the same list from being scored twice.
 */
package app.checkout

import app.model.ItemCategory
import app.settings.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class AchievementSyncCoroutine(
    private val manager: AchievementManager
) {

    /**
     * This is an extension on CoroutineScope, so both async jobs are children of the scope the
     * manager opens. run gives access to the manager's sync service, mapUserData and
     * awardNewAchievements.
     */
    suspend operator fun CoroutineScope.invoke() =
        manager.run {
            listOf(
                async { syncPendingTests() },
                async {
                    // An empty list or a null first id ends this round. An unchanged first id also
                    // ends it. A new id is stored once its awards are, so a round ended before them
                    // (the work cancelled on pause) runs again on the next resume.
                    syncService.observeUserData()
                        .mapUserData()
                        .distinctUntilChanged()
                        .collectLatest { remoteTests ->
                            remoteTests.firstOrNull()?.id?.also { timeStamp ->
                                if (timeStamp == AppPreferences.timestamp)
                                    return@collectLatest
                            } ?: return@collectLatest

                            // Counts from the highest id down and stops at the first unfinished or
                            // failed test. For ids 9, 8 and 7 where 7 failed, the count is 2.
                            val successfulConsecutiveTests = remoteTests.sortedByDescending { it.id }
                                .takeWhile { it.isFinished && it.isPassed }
                                .size
                            // A category stays only when its fulfilled check accepts the count, so
                            // this list holds zero or one entry.
                            val successfulConsecutiveTestsAchievements =
                                listOf(ItemCategory.TEST_3_IN_ROW_SUCCESSFULL_COMPLETED)
                                    .filter { it.fulfilled(successfulConsecutiveTests) }

                            // Unlike the run above, this one walks the tests in the order received
                            // and also stops at any test with a wrong answer.
                            val errorFreeConsecutiveTests = remoteTests
                                .takeWhile { it.isFinished && it.isPassed && it.statistic.wrong == 0 }
                                .size
                            val errorFreeTestsAchievements = listOf(
                                ItemCategory.TEST_5_IN_ROW_WITHOUT_ERROR,
                                ItemCategory.TEST_3_WITHOUT_ERROR,
                                ItemCategory.TEST_WITHOUT_ERROR
                            ).filter { it.fulfilled(errorFreeConsecutiveTests) }

                            // Walks from the end of the list: a percent of 0.95 still counts,
                            // while 0.949 ends the run.
                            val test95PercentConsecutiveTests =
                                remoteTests.reversed().takeWhile {
                                    it.isFinished && it.isPassed && it.statistic.percent >= 0.95f
                                }.size

                            val summaryScoreAchievements = successfulConsecutiveTestsAchievements
                                .plus(errorFreeTestsAchievements)
                                .plus(
                                    listOf(ItemCategory.TEST_3_WITH_MORE_THAN_95_PERCENT)
                                        .filter { it.fulfilled(test95PercentConsecutiveTests) }
                                )

                            // Tests finished within ten minutes of their creation
                            val timeConstrainedConsecutiveTests = remoteTests.reversed().takeWhile {
                                it.isFinished && it.isPassed && (it.finished - it.created) <= 600_000L
                            }.size

                            val timedTestAchievements =
                                listOf(ItemCategory.TEST_WITHIN_10_MINUTES)
                                    .filter { it.fulfilled(timeConstrainedConsecutiveTests) }
                            val allAchievements =
                                summaryScoreAchievements + timedTestAchievements

                            // Reads the content set that mapUserData stored before emitting this
                            // list, so the awards go to the config the tests came from.
                            val config = AppPreferences.defaultUrl
                            awardNewAchievements(
                                config,
                                allAchievements.toCollection(ArrayList())
                            )
                            // Saves the first test's id, the same value compared at the top of the
                            // block.
                            AppPreferences.timestamp = remoteTests.first().id!!
                        }
                }
            ).awaitAll()
        }
}
