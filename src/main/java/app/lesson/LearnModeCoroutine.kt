package app.lesson

import android.app.Activity
import handlers.AdDestination

/**
 * Passes the learn destination and the activity to the ad repository.
 */
suspend fun TestViewModel.learnMode(activity: Activity) {
    // Whether an ad is shown is decided by the repository.
    adRepository.maybeShowAdIfNeeded(AdDestination.LEARN, activity)
}
