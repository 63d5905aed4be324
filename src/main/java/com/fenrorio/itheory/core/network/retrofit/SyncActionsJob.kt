/*
 * Uploads each LocalAction as a separate postQuestionAnswer call, sending the platform as
 * "android" plus the device language. It reports overall success as a single Boolean.
 */
package com.fenrorio.itheory.core.network.retrofit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.AppLog
import app.model.LocalAction
import settings.Settings
import java.util.Locale

// Posts every action concurrently; succeeds only if each response has status 0.
internal suspend fun CoroutineScope.syncActionsJob(
    requests: ArrayList<LocalAction>,
    mode: StatisticApiFactory,
): Boolean {
    val resultsDeferred = requests.map { request ->
        async {
            // Catching inside each async turns a failure into a logged null result, so one failed
            // post does not cancel its siblings.
            try {
                mode.api.postQuestionAnswer(
                    request.question,
                    Settings.config.userAgent(),
                    request.correct,
                    "android",
                    Locale.getDefault().language
                )
            } catch(e: Exception) {
                AppLog.error(e)
                null
            }
        }
    }
    val results = resultsDeferred.awaitAll()
    // A null result fails the check because null?.status is null, not 0. For example, statuses [0,
    // null] give false. An empty request list gives true and logs that all actions synced.
    val mixedResult = results.all { it?.status == 0 }
    if (!mixedResult){
        AppLog.info("Sync RetrofitStatistic.syncActions() failed results: ${results.joinToString(transform = {it.formatResult()})}")
    } else {
        AppLog.info("Sync RetrofitStatistic.syncActions() all actions synced")
    }
    return mixedResult
}
