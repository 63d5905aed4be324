/*
 * On creation, copies two settings from UserDataSource into UserDataRepository, one after the
 * other in a single coroutine. submitRating stores a rating and then logs it as an analytics
 * event.
 */
package app.dialog

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseEventLogger
import app.analytics.model.AnalyticsParam
import app.checkout.UserDataSource
import app.runtime2.UserDataRepository
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryViewModel(
    private val userRepository: UserDataRepository,
    private val preferences: UserDataSource,
    private val analytics: FirebaseEventLogger
) : ViewModel() {

    init {
        viewModelScope.launch {
            // Suspends until an emission has shouldHideOnboarding false, then calls
            // setShouldHideOnboarding once; the topic step below waits until this finishes.
            preferences.userData
                .map { !it.shouldHideOnboarding }
                .first { it }
                .let { userRepository.setShouldHideOnboarding() }

            // Skips emissions whose topicChoice is null and passes on the first one that is not
            // null.
            preferences.userData
                .mapNotNull { it.topicChoice }
                .first()
                .let { userRepository.setTopicChoice(it) }
        }
    }

    suspend fun submitRating(ratingValue: Float) {
        // The repository write runs on the IO dispatcher, and the event is logged only after it
        // returns.
        withContext(Dispatchers.IO) {
            userRepository.submitRating(ratingValue)
        }
        val params = listOf(AnalyticsParam("value", ratingValue.toString()))
        // Keys are cut to 40 characters, text values to 100; "value" is sent as a number
        val bundle: Bundle = ParametersBuilder().apply {
            for (item in params) {
                if (item.key == "value") {
                    // For example, a rating of 4.5 becomes the string "4.5" and is sent back as
                    // the double 4.5.
                    param(item.key.take(40), item.value.toFloat().toDouble())
                } else {
                    param(item.key.take(40), item.value.take(100))
                }
            }
        }.bundle
        analytics.firebaseAnalytics.logEvent("app_rating", bundle)
    }
}
