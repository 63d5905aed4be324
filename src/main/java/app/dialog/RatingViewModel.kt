/*
 * Holds the user data repository and shares it with RatingValueProvider. That provider waits for
 * the first userData emission and counts a rating above 0 as rated, so a stored 0, which is what
 * no chosen star saves, reads as not rated.
 */
package app.dialog

import androidx.lifecycle.ViewModel
import app.runtime2.UserDataRepository
import kotlinx.coroutines.flow.first

/** View model of the rating dialog: the stored rating, and whether the app was rated already. */
class RatingViewModel(val userDataRepository: UserDataRepository) : ViewModel() {

    val ratingValueProvider = RatingValueProvider(userDataRepository)

    /** Stores the given rating (0 when no star was chosen). */
    fun submitRating(rating: Float) {
        launchRatingSave(rating)
    }
}

/** Whether the app was rated: a rating above 0 is stored once the user has rated it. */
class RatingValueProvider(private val userDataRepository: UserDataRepository) {
    suspend fun isRated(): Boolean = userDataRepository.userData.first().rating > 0f
}
