/*
 * Suspend task that launches a ViewModelLaunchTask in the view model's own scope. It then calls b
 * on the sheet state without waiting for that coroutine.
 */
package app.license

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import E0.*
import androidx.compose.material3.SheetState

class ScopedLaunchAltTask(
    private val viewModel: SettingsViewModel,
    private val repository: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(block = ViewModelLaunchTask(viewModel, null))
        repository.b()
    }
}
