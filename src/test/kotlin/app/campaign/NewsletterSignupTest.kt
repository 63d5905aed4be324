/*
 * Starts a local app server before each test and stops it after. Each test runs FetchCampaignJob
 * through a CampaignHttpClient, and fetch reports success as a Boolean. The first test then reads
 * back the subscriber the server recorded for the theme's list id and checks its fields. The
 * default locale is set to Germany first, and the country and language fields reflect it.
 */
package app.campaign

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localserver.LocalAppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The newsletter signup puts the address, with the app's fields, on the subscription server's list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsletterSignupTest {

    private lateinit var server: LocalAppServer

    @Before
    fun setUp() {
        // Set before the job runs, so the country and language fields come out as DE and de.
        Locale.setDefault(Locale.GERMANY)
        server = LocalAppServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun anAddressIsSubscribedWithTheAppsFields() {
        val client = CampaignHttpClient(Json)
        assertTrue(runBlocking { FetchCampaignJob("reader@example.org", client).fetch() })

        val listId = app.config.SettingsProxy.INSTANCE.theme.listId
        // single() fails the test if the list holds no subscriber or more than one.
        val subscriber = server.subscribers(listId).single()
        assertEquals(JsonPrimitive("reader@example.org"), subscriber["EmailAddress"])
        assertEquals(JsonPrimitive("Yes"), subscriber["ConsentToTrack"])
        assertEquals(JsonPrimitive(true), subscriber["Resubscribe"])
        // CustomFields is a JSON array of Key/Value objects. Flattening it into a map lets each
        // field be checked by its key.
        val fields = subscriber["CustomFields"]!!.jsonArray.associate {
            it.jsonObject["Key"]!!.jsonPrimitive.content to it.jsonObject["Value"]!!.jsonPrimitive.content
        }
        assertEquals("de_boat_standard", fields["bundleid"])
        // The app field must carry the same user agent string the app's settings produce.
        assertEquals(settings.Settings.config.userAgent(), fields["app"])
        assertEquals("DE", fields["country"])
        assertEquals("de", fields["language"])
        assertEquals("android", fields["platform"])
        assertEquals("app", fields["source"])
    }

    @Test
    fun aSignupWithoutAddressIsRefused() {
        // An empty address makes fetch return false.
        assertFalse(runBlocking { FetchCampaignJob("", CampaignHttpClient(Json)).fetch() })
    }
}
