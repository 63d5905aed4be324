package app.license

import E0.O4_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import E0.*

class ScopedLaunchTask(
    private val viewModel: SettingsViewModel,
    private val repository: O4_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The launched child runs independently in the view model scope; repository.b() does not
        // wait for it.
        viewModel.viewModelScope.launch(block = ViewModelLaunchTask(viewModel, null))
        repository.b()
    }
}
