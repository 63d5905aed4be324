package app.search2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

/** SavedStateHandle.getStateFlow, initial value first, under the name the search view model calls. */
fun <T> SavedStateHandle.c(initialValue: T, key: String): StateFlow<T> = getStateFlow(key, initialValue)
