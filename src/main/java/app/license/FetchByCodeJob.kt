/*
 * A suspend function object that runs fetchByCode on the view model's languageRepository with the
 * code given at construction.
 */
package app.license

import kotlinx.coroutines.CoroutineScope

class FetchByCodeJob(
    private val viewModel: SettingsViewModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.languageRepository.fetchByCode(code)
    }
}
