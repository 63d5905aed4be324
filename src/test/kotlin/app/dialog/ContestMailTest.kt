package app.dialog

import app.campaign.CampaignHttpClient
import app.platform.LoaderHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import localserver.LocalAppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import testutil.MemoryStore

/** The contest dialog keeps the entered mail and signs it up for the newsletter. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContestMailTest {

    private lateinit var server: LocalAppServer

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        server = LocalAppServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
        Dispatchers.resetMain()
    }

    @Test
    fun theEnteredMailIsKeptAndSubscribed() = runBlocking {
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val settings = UserDataRepository(MemoryStore())
        val viewModel = TopicViewModel(LoaderHost(settings, CampaignHttpClient(Json), Dispatchers.IO), settings)
        var confirmed: String? = null

        this.launchContestMailSet(context, viewModel, "player@example.org") { confirmed = it }.join()

        assertEquals("player@example.org", confirmed)
        assertEquals("player@example.org", settings.userData.first().mail)
        val listId = app.config.SettingsProxy.INSTANCE.theme.listId
        assertEquals(JsonPrimitive("player@example.org"), server.subscribers(listId).single()["EmailAddress"])
    }
}
