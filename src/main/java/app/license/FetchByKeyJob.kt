/*
 * A suspend function object that runs fetchByKey on the view model's additionRepository with the
 * key given at construction.
 */
package app.license

import kotlinx.coroutines.CoroutineScope

class FetchByKeyJob(
    private val viewModel: SettingsViewModel,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.additionRepository.fetchByKey(key)
    }
}
