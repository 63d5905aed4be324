/*
 * Marks the rating dialog as shown inside viewModelScope and returns the Job.
 */
package app.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun RatingViewModel.launchRatingDialogShown(): Job = viewModelScope.launch {
    userDataRepository.markRatingDialogShown()
}
