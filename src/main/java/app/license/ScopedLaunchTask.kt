/*
 * Same steps as ScopedLaunchAltTask: launches a ViewModelLaunchTask in viewModelScope, then calls
 * b on the sheet state without waiting for the launched job.
 */
package app.license

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import E0.*
import androidx.compose.material3.SheetState

class ScopedLaunchTask(
    private val viewModel: SettingsViewModel,
    private val repository: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch(block = ViewModelLaunchTask(viewModel, null))
        repository.b()
    }
}
