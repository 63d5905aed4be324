package app.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Stores [rating] in the user data.
 */
fun RatingViewModel.launchRatingSave(rating: Float): Job = viewModelScope.launch {
    // The value is stored as given, including 0 for no rating.
    userDataRepository.submitRating(rating)
}
