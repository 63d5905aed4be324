/*
 * A suspend function object that runs fetchByName on the view model's configRepository with the
 * name given at construction.
 */
package app.license

import kotlinx.coroutines.CoroutineScope

class FetchByNameJob(
    private val viewModel: SettingsViewModel,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.configRepository.fetchByName(name)
    }
}
