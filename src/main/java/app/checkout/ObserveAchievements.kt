/*
 * Keeps achievements current: each url from the settings switches to that url's recent-actions
 * query, and every list the query emits goes to AchievementChecker.
 */
package app.checkout

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

internal class ObserveAchievements(private val repository: LocalRepository) {


    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke() {

        // A newer url cancels the old query, and a newer list cancels an unfinished check.
        repository.settings
            .observeUrl()
            .transformLatest { url ->
                RecentItemsLoader(repository).loadActions(this, url)
            }.collectLatest { actions ->
                AchievementChecker(repository)(actions)
            }

    }



}
