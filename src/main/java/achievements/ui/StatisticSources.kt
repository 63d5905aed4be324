/*
 * Feeds the statistic view model. Aliases name its sources, flows narrow user data to the selected
 * set and the admin flag, and transform builds a Statistic from local questions and answers.
 * refresh pushes local data upstream, and PreferencesHolder.transform fetches ranks. The suspend
 * functions take only the first user-data emission, so they read a snapshot rather than following
 * changes.
 */
package achievements.ui

import app.achievements2.Statistic
import app.model.CategoryStatistic
import app.model.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import remote.ScoreNetworkDataSource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The statistic sources under the names the statistic view model takes them by. */
typealias ProgressTracker = app.runtime2.ProgressTracker

/**
 * Alias of room.PreferencesHolder; its extension transform below reads userDataSource and second
 * from it.
 */
typealias PreferencesHolder = room.PreferencesHolder

/**
 * Alias of data.CacheHolder.
 */
typealias CacheProvider = data.CacheHolder

/** The user data as the statistic screen reads it. */
val room.UserDataRepository.dataFlow: Flow<UserData> get() = userData

/** The selected content set, again each time it or the exam date changes, so the statistic shows the new date. */
fun app.checkout.UserDataSource.observeStatisticConfig(): Flow<String> =
    userData.distinctUntilChangedBy { it.selectedConfig to it.testDate }.map { it.selectedConfig }

/** The user's admin mode. */
fun Flow<UserData>.process(): Flow<Boolean> = map { it.adminMode }

/**
 * The statistic of a content set: its questions by answer state (those not hidden), the answers
 * of each day, since when the user learns (the first answer, else today) and the exam date.
 */
suspend fun ProgressTracker.transform(config: Any?): Statistic {
    // config must be a String, here a comma-separated list of set names. Any other type throws
    // ClassCastException.
    val selected = config as String
    // For example, " A, B ," gives [A, B]. Blank entries are dropped, so an empty config matches
    // no question.
    val parts = selected.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    // contains is a substring test: a part matches every question config that includes it.
    val sequences = localRepository.getLocalQuestions()
        .filter { question -> question.status == 0 && parts.any { question.config.contains(it) } }
        .map { it.sequence }
    // The arguments in order: total, then the counts of sequence 1, -1, below -1, above 1, and 0.
    // For example, [1, -1, -3, 2, 0, 0] gives 6, 1, 1, 1, 1, 2.
    val state = CategoryStatistic(
        sequences.size,
        sequences.count { it == 1 },
        sequences.count { it == -1 },
        sequences.count { it < -1 },
        sequences.count { it > 1 },
        sequences.count { it == 0 },
    )
    // Int.MAX_VALUE asks for every action of the set. The alert manager asks for only 1.
    val actions = localRepository.getActions(selected, Int.MAX_VALUE)
    // Days are local dates in the system zone. Answers at 23:30 and at 00:10 land on two different
    // days.
    val daily = actions.groupBy { Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault()).toLocalDate() }
        .mapValues { (_, answers) ->
            val right = answers.count { it.correct }
            // Per day: total, right, wrong (total minus right), and zero in the remaining three
            // counts.
            CategoryStatistic(answers.size, right, answers.size - right, 0, 0, 0)
        }
    // With no actions, since is today's local midnight in epoch millis.
    val since = actions.minOfOrNull { it.date }
        ?: LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    // first suspends until user data emits once, then uses that emission's testDate.
    return Statistic(state, daily, since, userDataSource.userData.first().testDate)
}

/** The statistic dialog was confirmed: the answers and finished tests go to the ranks server. */
suspend fun ProgressTracker.refresh() {
    // Suspends until syncAll returns, and any exception it throws reaches the caller.
    localRepository.syncAll()
}

/** The user's ranks at the ranks server (none when the server can't be reached). */
suspend fun PreferencesHolder.transform(admin: Boolean): List<Any>? {
    // first suspends until the user data flow emits once.
    val user = userDataSource.userData.first()
    // runCatching turns any thrown exception, including a failing cast of second, into null.
    val ranks = runCatching { (second as ScoreNetworkDataSource).fetchRanking(user.scoreId, user.mail) }.getOrNull()
    // A null ranks response gives null, not an empty list. Null entries are removed from the list.
    return ranks?.rank?.filterNotNull()
}
