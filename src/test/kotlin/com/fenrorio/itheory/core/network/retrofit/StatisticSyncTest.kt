/*
 * Checks StatisticApiFactory.sendActions against a LocalAppServer. Each action becomes its own
 * request, with the app id and question code in the path and correctness, platform and language in
 * the query. The call returns true only when every request succeeds, and an empty list counts as
 * success. The recording client logs each call's path and query, and the plain client is used
 * after the server has stopped, so its request fails.
 */
package com.fenrorio.itheory.core.network.retrofit

import app.model.LocalAction
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import localserver.LocalAppServer
import okhttp3.Call
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Answered questions go to the statistic server; a sync succeeds only if every answer was taken. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatisticSyncTest {

    init {
        // The hl parameter follows the default locale, which is why the expected paths end in de.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
    }

    private val http = OkHttpClient()
    private val paths = mutableListOf<String>()
    private val recording = OkHttpClient.Builder().addInterceptor { chain ->
        paths += chain.request().url.encodedPath + "?" + chain.request().url.encodedQuery
        chain.proceed(chain.request())
    }.build()

    private fun action(question: String, correct: Boolean) = LocalAction("B", question, correct, false, 0L, 1L)

    @Test
    fun answersAreSentPerQuestionAndAllMustBeTaken() {
        val server = LocalAppServer().start()
        try {
            val api = StatisticApiFactory(Json, Lazy<Call.Factory> { recording })
            // Two answers in one call must both be taken.
            assertTrue(runBlocking { api.sendActions(listOf(action("1.1.01", true), action("1.1.02", false))) })
            assertTrue(runBlocking { api.sendActions(emptyList()) })
            val appId = settings.Settings.config.userAgent()
            // The paths are compared as a set because the order of the requests is not asserted.
            assertEquals(
                setOf(
                    "/statistic/question/$appId/1.1.01?correct=true&os=android&hl=de",
                    "/statistic/question/$appId/1.1.02?correct=false&os=android&hl=de",
                ),
                paths.toSet(),
            )
        } finally {
            server.stop()
        }
    }

    @Test
    fun answersThatCannotBeSentFailTheSync() {
        val server = LocalAppServer().start()
        val api = StatisticApiFactory(Json, Lazy<Call.Factory> { http })
        // The server is stopped before the call, so the request cannot connect and sendActions
        // reports false.
        server.stop()
        assertFalse(runBlocking { api.sendActions(listOf(action("1.1.01", true))) })
    }
}
