/*
 * Reads the route's "type" argument once, when the view model is built, and exposes the chosen
 * dialog as a read-only state flow.
 */
package welcome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenrorio.itheory.core.ui.util.DialogsType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of the dialog route: which dialog it shows, from the route's "type" argument (a
 * [DialogsType] name); a missing or unknown type shows none.
 */
class WelcomeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The name match is exact and case-sensitive; no code keeps a reference to the mutable flow,
     * so the state never changes after construction.
     */
    val uiState: StateFlow<DialogRouteState> = MutableStateFlow(
        DialogRouteState(
            DialogsType.values().firstOrNull { it.name == savedStateHandle.get<String>("type") } ?: DialogsType.NONE
        )
    ).asStateFlow()
}

/** The dialog the dialog route shows. */
data class DialogRouteState(val type: DialogsType)
