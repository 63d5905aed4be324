/*
 * A suspend function object that passes its Long to the repository's load; handleAction runs it
 * before RefreshLambda.
 */
package achievements.ui

import kotlinx.coroutines.CoroutineScope

class TimestampedLoadLambda(
    private val viewModel: StatisticViewModel,
    private val reason: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.statisticRepository.userDataRepository.load(reason)
    }
}
