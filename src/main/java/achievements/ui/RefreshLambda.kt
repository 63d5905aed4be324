/*
 * A suspend function object that asks the view model's settings source to refresh.
 */
package achievements.ui

import kotlinx.coroutines.CoroutineScope

class RefreshLambda(
    private val viewModel: StatisticViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.settingsSource.refresh()
    }
}
