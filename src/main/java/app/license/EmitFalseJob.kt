/*
 * Clears the view model's loading flag by emitting false into isLoading.
 */
package app.license

import kotlinx.coroutines.CoroutineScope

class EmitFalseJob(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.emit(false)
    }
}
