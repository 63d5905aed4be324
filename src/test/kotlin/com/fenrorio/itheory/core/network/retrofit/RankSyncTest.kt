/*
 * Sends finished tests through RetrofitStatisticClient to a LocalAppServer and checks both the
 * ranks it returns and the form fields it posts. setUp fixes the default locale to Germany, starts
 * the server and wraps the HTTP client in an interceptor. The interceptor decodes every
 * url-encoded request body into sentForms, and tearDown stops the server. sync() drives
 * SyncTestsCoroutine, which yields null when the batch is not taken, and fetchRanking looks a
 * player up afterwards by id and address.
 */
package com.fenrorio.itheory.core.network.retrofit

import androidx.test.core.app.ApplicationProvider
import app.model.LocalTest
import app.model.ScoreRank
import app.test.model.AnswerResult
import app.test.model.LearningMode
import app.test.model.TestState
import app.model.TestStatistic
import dagger.Lazy
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.runBlocking
import localserver.LocalAppServer
import okhttp3.Call
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.Settings

/** Scores of finished tests go to the ranks server, which ranks the player in its country and the world. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RankSyncTest {

    private lateinit var server: LocalAppServer
    private lateinit var client: RetrofitStatisticClient
    private val sentForms = mutableListOf<Map<String, String>>()

    @Before
    fun setUp() {
        // The locale supplies the country field, which the signed-score test expects as de.
        Locale.setDefault(Locale.GERMANY)
        server = LocalAppServer().start()
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val body = chain.request().body
            if (body != null) {
                // The body is copied into a buffer and split on & and then =. Each key and value
                // is URL-decoded, so keys keep their brackets, as in highscore[udid].
                val text = Buffer().also { body.writeTo(it) }.readUtf8()
                sentForms += text.split('&').filter { it.isNotEmpty() }.associate {
                    // limit = 2 keeps any = inside the value as part of the value.
                    val (key, value) = it.split('=', limit = 2)
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }
            }
            chain.proceed(chain.request())
        }.build()
        // The Lazy hands the client the recording OkHttpClient as its call factory.
        client = RetrofitStatisticClient(Lazy<Call.Factory> { http }, ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Builds a finished TEST in config B whose statistic carries score in two of its fields.
     */
    private fun finishedTest(score: Int) = LocalTest(
        TestState.FINISHED, LearningMode.TEST, "B", null, null, 0L, 0L, 0L, 0,
        TestStatistic(100f, score, 0, 10, score, AnswerResult.PERFECT), false, 1L,
    )

    private fun sync(tests: List<LocalTest>, device: String?, email: String) = runBlocking {
        // with makes the coroutine object the receiver, so syncTests() is called on it.
        with(SyncTestsCoroutine(tests, device, email, client)) { syncTests() }
    }

    @Test
    fun finishedTestsAreRankedAndThePlayerCanBeLookedUp() {
        val first = sync(listOf(finishedTest(30)), "device-a", "a@example.org")
        assertNotNull(first)
        // Each synced test gives the first rank the server lists for it, the one in the country.
        assertEquals(listOf(ScoreRank(1, "country")), first!!.rank)

        // Score 50 from another device takes first place in the country.
        val second = sync(listOf(finishedTest(50)), "device-b", "b@example.org")
        assertEquals(listOf(ScoreRank(1, "country")), second!!.rank)

        // The first player's rank, looked up by its id and address, fell behind the better score.
        val looked = runBlocking { client.fetchRanking(first.id, "a@example.org") }
        assertEquals(first.id, looked!!.id)
        // The first player is now second in both the country and the world lists, behind 50.
        assertEquals(listOf(ScoreRank(2, "country"), ScoreRank(2, "world")), looked.rank)
    }

    @Test
    fun finishedTestsAreSentUnderTheDevicesId() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Writes ANDROID_ID into Robolectric's secure settings, and the udid assertion below
        // expects the client to send it.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-c")
        // The app sends the player id the server gave it before (none at first) in the address field.
        val user = runBlocking { client.sendTests(listOf(finishedTest(42)), "") }
        assertEquals(listOf(ScoreRank(1, "country")), user!!.rank)
        // Exactly one form was posted, and it carries the ANDROID_ID written above.
        assertEquals("device-c", sentForms.single()["highscore[udid]"])
        // The statistic looks the player up by that id, with the contest address, which may be unset.
        assertEquals(listOf(ScoreRank(1, "country"), ScoreRank(1, "world")), runBlocking { client.fetchRanking(user.id, "") }!!.rank)
    }

    @Test
    fun theScoreRequestCarriesTheSignedScore() {
        sync(listOf(finishedTest(42)), "device-a", "a@example.org")

        val form = sentForms.single()
        // The expected token is the MD5 of the score, the fixed middle string and the device id,
        // joined by colons.
        val digest = MessageDigest.getInstance("MD5").digest("42:YOUR_SCORE_SALT:device-a".toByteArray())
        // %02x turns each byte into two lower-case hex digits. The ROOT locale for uppercasing
        // keeps the Germany default from changing the letters.
        val token = digest.joinToString("") { "%02x".format(it) }.uppercase(Locale.ROOT)
        assertEquals(token, form["highscore[token]"])
        assertEquals("42", form["highscore[score]"])
        // The player field is sent empty.
        assertEquals("", form["highscore[player]"])
        assertEquals("device-a", form["highscore[udid]"])
        assertEquals("a@example.org", form["highscore[email]"])
        // The value comes from Locale.GERMANY, set in setUp.
        assertEquals("de", form["highscore[country]"])
        assertEquals(Settings.config.userAgent(), form["highscore[appid]"])
    }

    @Test
    fun refusedOrUnknownPlayersGiveNoRanking() {
        // A score without a device id is refused, so the whole batch counts as not synced.
        assertNull(sync(listOf(finishedTest(42), finishedTest(10)), "", "a@example.org"))
        // Nor is one sent from a device that has none.
        assertNull(sync(listOf(finishedTest(42)), null, "a@example.org"))
        // A player the server never ranked has no ranking.
        assertNull(runBlocking { client.fetchRanking("7", "nobody@example.org") })
    }
}
