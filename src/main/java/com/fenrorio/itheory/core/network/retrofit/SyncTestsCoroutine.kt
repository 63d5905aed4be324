/*
 * Submits each local test's score to the statistics service and merges the replies into one
 * ScoreUser. syncTests builds one signed ScoreRequest per test, sends them all concurrently in the
 * caller's scope and waits for every reply. Any failed call or empty person list makes the whole
 * result null. The md5 helper builds each request token from the score, a fixed salt string and
 * the device token.
 */
package com.fenrorio.itheory.core.network.retrofit

import app.config.SettingsProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.AppLog
import app.model.LocalTest
import app.model.ScoreRank
import app.model.ScoreUser
import app.network.model.ScoreRequest
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class SyncTestsCoroutine(private val tests: List<LocalTest>, private val token: String?, private val email: String, private val repository: RetrofitStatisticClient) {

    /**
     * Returns the user's id with the rank of each test, or `null` if any test could not be synced.
     */
    suspend fun CoroutineScope.syncTests(): ScoreUser? {
        // A null token aborts the whole sync with null before any request is sent; for example,
        // score 42 is signed as the uppercase md5 of "42:<salt>:<token>".
        val scoreRequests = tests.map {
            ScoreRequest(
                token = md5(it.statistic.score.toString() + ":" + "YOUR_SCORE_SALT" + ":" + (token ?: return null))?.uppercase(Locale.ROOT) ?: "",
                player = "",
                score = it.statistic.score.toString(),
                udid = token,
                email = email,
                country = Locale.getDefault().country.lowercase(Locale.ROOT),
                appid = SettingsProxy.INSTANCE.userAgent
            )
        }
        val result = scoreRequests.map {
            // Each async catches its own exception and yields null, so one failing request does
            // not cancel its siblings or the caller's scope.
            async {
                try {
                    repository.service.addHighscore(it.token, it.player, it.score, it.udid, it.email, it.country, it.appid)
                } catch (exception: Exception) {
                    AppLog.error(exception)
                    null
                }
            }
        }.awaitAll()
        /** Expect all tests should be synced successfully */
        if (!result.all { it != null && it.persons.isNotEmpty() })
        {
            AppLog.info("Sync RetrofitStatistic.syncTests() failed results: " + result.joinToString { it?.persons?.firstOrNull()?.let { "[rank:${it.rank},id:${it.id},scope:${it.scope}]" } ?: "[]" })
            return null
        } else {
            AppLog.info("Sync RetrofitStatistic.syncTests() all tests synced - " + result.joinToString { it?.persons?.firstOrNull()?.let { "[rank:${it.rank},id:${it.id},scope:${it.scope}]" } ?: "[]" })
        }
        val bestRank = result.minOf { it?.persons?.firstOrNull()?.rank ?: Int.MAX_VALUE }
        // The user id comes from the first reply's first person, and only the first person of each
        // reply contributes a rank and scope.
        val userId = result.firstOrNull()?.persons?.firstOrNull()?.id.orEmpty()
        val scores = result.mapNotNull { it?.persons?.firstOrNull()?.let { person -> ScoreRank(person.rank, person.scope) } }
        return if (userId.isNotEmpty() && scores.isNotEmpty()) ScoreUser(userId, ArrayList(scores)) else null
    }

    // Lowercase hex MD5 digest of the UTF-8 bytes, or null if MD5 is unavailable.
    private fun md5(md5: String): String? = try {
        val digest = MessageDigest.getInstance("MD5").digest(md5.toByteArray(Charsets.UTF_8))
        val buffer = StringBuffer()
        for (byte in digest) {
            // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps a zero-padded
            // pair; for example, byte 0x0A gives "10a" and then "0a".
            buffer.append(Integer.toHexString(byte.toInt() and 0xff or 0x100).substring(1, 3))
        }
        buffer.toString()
    } catch (exception: NoSuchAlgorithmException) {
        null
    }
}
