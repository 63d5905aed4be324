/*
 * Stores a question's favorite flag through FindAndStoreJob on the IO dispatcher. Then, only when
 * the flag is set, it logs a Firebase Analytics event carrying the question id and the test
 * config.
 */
package app.lesson

import android.os.Bundle
import app.analytics.EventParam
import app.checkout.FindAndStoreJob
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoriteLogger(session: TestViewModel, questionId: String, favorite: Boolean) {
    // withContext suspends until the job returns, so the flag is stored before any event is
    // logged.
    withContext(Dispatchers.IO) {
        FindAndStoreJob(
            session.repositoryHolder2, questionId, favorite
        ).run()
    }
    if (favorite) {
        // A missing state, details or config is logged as an empty string.
        val config = session.getTestState()?.details?.config ?: ""
        val eventName = if (favorite) "ua_question_favorite" else "ua_question_favorite_not"
        val defaultParams = listOf(
            EventParam("name", questionId), EventParam("config", config)
        )
        val builder = ParametersBuilder()
        for (param in defaultParams) {
            // Names are cut to 40 characters, text values to 100
            if (param.key == "value") {
                builder.param(param.key.take(40), param.value.toFloat().toDouble())
                continue
            }
            builder.param(param.key.take(40), param.value.take(100))
        }
        val params: Bundle = builder.bundle
        session.analyticsHelper.firebaseAnalytics.logEvent(eventName, params)
    }
}
