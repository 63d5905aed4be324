package app.license

import E0.O4_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import E0.*

class ScopedLaunchAltTask(
    private val viewModel: SettingsViewModel,
    private val repository: O4_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same order as ScopedLaunchTask: launch the view model job first, then suspend on
        // repository.b().
        viewModel.viewModelScope.launch(block = ViewModelLaunchTask(viewModel, null))
        repository.b()
    }
}
