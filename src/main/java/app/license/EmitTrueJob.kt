/*
 * Sets the view model's loading flag by emitting true into isLoading.
 */
package app.license

import kotlinx.coroutines.CoroutineScope

class EmitTrueJob(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.emit(true)
    }
}
