package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** androidx.lifecycle.ViewModelKt: k is viewModelScope. */
object Z_2 {
    /**
     * Returns the lifecycle library's viewModelScope for the given view model.
     */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
