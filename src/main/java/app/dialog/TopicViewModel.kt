/*
 * Holds the state of the contest dialog. When the view model is created, it records that the
 * dialog was shown. It also exposes the stored mail as a StateFlow derived from the user data
 * stream.
 */
package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.platform.LoaderHost
import app.runtime2.UserDataRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the contest dialog.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TopicViewModel(
    val mailSender: LoaderHost,
    val userDataRepository: UserDataRepository,
) : ViewModel() {

    /**
     * The stored contest mail, empty until loaded.
     */
    val ratingState: StateFlow<String>

    init {
        // This runs once for each new instance, in the background, so construction does not wait
        // for the write.
        viewModelScope.launch {
            userDataRepository.markContestDialogShown()
        }
        // The value starts as an empty string. Collection stops 5000 ms after the last subscriber
        // leaves, so a quick configuration change keeps the upstream running.
        ratingState = userDataRepository.userData
            .mapLatest { it.mail }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), "")
    }
}
