/*
 * Starts the app as a launcher would, under Robolectric in native graphics, and either captures
 * what it shows or checks it. AppStart.start reads a tab or a link from system properties and
 * launches MainActivity, getting past the onboarding when needed. It then waits out loading
 * indicators, writes the decor view to a PNG and prints every text node of every window.
 * AppStartTest takes a fresh install through onboarding, buying and choosing a set, and then
 * relaunches. StartedTheoryApplication rebuilds what a device provides before onCreate and resets
 * static state that the sandbox shares; FreshTheoryApplication only flips its fresh-install flag.
 */
package com.fenrorio.itheory

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import localserver.LocalAppServer
import org.junit.Rule
import testutil.PlayStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README): starts the app as Android does, under Robolectric, from the
 * manifest's Application (TheoryApplication) and its launcher Activity (MainActivity), with the
 * local server stand-in running, then saves a PNG of the screen to target/app-start/ and prints
 * the texts on it.
 *
 *     mvn test -Dtest='AppStart#start'                          the start screen
 *     mvn test -Dtest='AppStart#start' -Dapp.tab=Test           a tab, by its label in the bottom bar
 *     mvn test -Dtest='AppStart#start' -Dapp.link='de_boat_standardDefault://search?'  a route, by its link
 *
 * A link is handed to the activity as the data of its launch intent, as a link from outside
 * reaches it; the navigation host opens the route whose deep link matches it.
 * Not named *Test, so the plain `mvn test` does not run it; AppStartTest below is the start's test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = FreshTheoryApplication::class)
class AppStart {

    /**
     * An empty rule: ActivityScenario launches the activity, and the rule only finds and waits on
     * its compositions.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Started before the launch and stopped in finally, so a failing launch still stops the
        // server.
        val server = LocalAppServer().start()
        try {
            // Unset properties read as empty, and the checks below treat empty as not given.
            val link = System.getProperty("app.link").orEmpty()
            val tab = System.getProperty("app.tab").orEmpty()
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // When the package manager reports no launcher entry, an explicit MAIN intent for
            // MainActivity is used instead.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setClassName(context, "com.fenrorio.itheory.MainActivity")
            if (link.isNotEmpty()) {
                // The link goes on the launch intent as its data, with VIEW as the action, the way
                // an intent from another app carries it.
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(link)
                // Without the launcher's new-task flag: with it, the navigation host restarts the
                // activity for the link (a new task stack), which Robolectric records but doesn't start.
                intent.flags = 0
            }
            ActivityScenario.launch<android.app.Activity>(intent).use {
                compose.waitForIdle()
                // A fresh install opens the onboarding first; a tab or a link is reached past it.
                if (tab.isNotEmpty() || link.isNotEmpty()) compose.finishOnboarding()
                else compose.waitUntil(30_000) { compose.onAllNodesWithText("Next").fetchSemanticsNodes().isNotEmpty() }
                // The tab is found by its visible label: with -Dapp.tab=Test, the node whose text
                // is Test is clicked.
                if (tab.isNotEmpty()) {
                    compose.onNodeWithText(tab).performClick()
                    compose.waitForIdle()
                }
                // A screen that still loads shows a spinning progress indicator: the capture waits for its content.
                val loading = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
                // runCatching lets a screen whose spinner never stops still be captured after 10
                // s, instead of failing the run.
                runCatching { compose.waitUntil(10_000) { compose.onAllNodes(loading).fetchSemanticsNodes().isEmpty() } }
                val name = (tab.ifEmpty { link.substringAfterLast('/').substringBefore('?') }).ifEmpty { "start" }
                // mkdirs creates target/app-start on the first run; a capture with the same name
                // is overwritten.
                val file = File("target/app-start/$name.png").apply { parentFile?.mkdirs() }
                // Drawn on the main thread through onActivity; the decor view covers the
                // activity's whole window.
                it.onActivity { activity ->
                    val view = activity.window.decorView
                    // The bitmap takes the view's own size; PNG is lossless, so the quality of 100
                    // does not change the output.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(android.graphics.Canvas(bitmap))
                    file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
                }
                println("Screen $name saved to ${file.absolutePath}")
                println("Texts on screen:")
                // Each window (the activity's, a dialog's) is a root of its own.
                compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                    .flatMap { root -> texts(root) }.forEach { println("  $it") }
            }
        } finally {
            server.stop()
        }
    }

    /**
     * Depth first, parent before children: a node's Text entries (a list, since a merged node can
     * hold several), then its editable text if it has one, then each child in order.
     */
    private fun texts(node: SemanticsNode): List<String> {
        val own = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        return own + node.children.flatMap { texts(it) }
    }
}

/**
 * The start, as the plain test run runs it; in native graphics, as AppStart, so that the
 * two share a sandbox of their own (the start initializes WorkManager and Firebase for the process).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = FreshTheoryApplication::class)
class AppStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fresh install opens the onboarding first, which the user goes through. Then the app is on
     * the learn tab, which, with no content set chosen yet, hands on to the
     * settings' content sets (the sample set, locked until bought); the four tabs show. Once the
     * set is bought (from the store the test plays) and chosen, the learn tab shows its categories,
     * and the app starts on it.
     */
    @Test
    fun startWithoutAContentSetOpensTheSettingsSetsAndTheBoughtSetsCategoriesShowOnTheLearnTab() {
        val server = LocalAppServer().start()
        try {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // The running application is a FreshTheoryApplication and so a
            // StartedTheoryApplication, whose store was installed in its onCreate.
            val store = (context as StartedTheoryApplication).store
            // Offered before the activity starts, so the first screen already finds set_b on sale
            // at this price.
            store.offer("set_b", "Car theory", "4,99 €")
            val intent = Intent(Intent.ACTION_MAIN).setClassName(context, "com.fenrorio.itheory.MainActivity")
            ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
                compose.finishOnboarding()
                compose.waitUntil(30_000) { compose.onAllNodesWithText("Car (sample)").fetchSemanticsNodes().isNotEmpty() }
                // onFirst lets a label that several nodes carry still pass, since assertExists
                // then needs only one of them.
                listOf("Learn", "Test", "Statistics", "Settings", "Car (sample)", "Locked")
                    .forEach { compose.onAllNodesWithText(it).onFirst().assertExists() }

                compose.onNodeWithText("Car (sample)").performClick()
                compose.waitUntil(30_000) { compose.onAllNodesWithText("Buy for 4,99 €").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Buy for 4,99 €").performClick()
                compose.waitForIdle()
                // completePurchase needs the live activity, so it runs inside onActivity on the
                // main thread.
                scenario.onActivity { store.completePurchase(it, "set_b", "token-b") }
                // The set counts as unlocked once no Locked label is left anywhere on the screen.
                compose.waitUntil(30_000) { compose.onAllNodesWithText("Locked").fetchSemanticsNodes().isEmpty() }
                // A second click on the set, now unlocked, chooses it, which shows as Selected.
                compose.onNodeWithText("Car (sample)").performClick()
                compose.waitUntil(30_000) { compose.onAllNodesWithText("Selected").fetchSemanticsNodes().isNotEmpty() }
                // The learn tab now shows the set's categories.
                compose.onNodeWithText("Learn").performClick()
                compose.waitUntil(30_000) { compose.shows("Learn coach") }
            }
            // Started again, the app opens the learn tab with the chosen set's categories.
            ActivityScenario.launch<android.app.Activity>(intent).use {
                compose.waitUntil(30_000) { compose.onAllNodesWithText("Learn coach").fetchSemanticsNodes().isNotEmpty() }
                listOf("Car (sample)", "Special categories", "Favourites").forEach { compose.onAllNodesWithText(it).onFirst().assertExists() }
            }
        } finally {
            server.stop()
        }
    }
}

/** Whether a node with the text is on the screen now. */
fun ComposeTestRule.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Goes through the onboarding as a user does: Next to its last page, then Finish. */
fun ComposeTestRule.finishOnboarding() {
    // The main button is briefly away while a page turns.
    while (true) {
        // Either button ends the wait; while a page turns neither one shows, and only if both stay
        // away for 30 s does the test fail.
        waitUntil(30_000) { shows("Next") || shows("Finish") }
        if (shows("Finish")) break
        // runCatching covers Next vanishing between the check and the click as a page turns; the
        // loop then waits and looks again.
        runCatching { onNodeWithText("Next").performClick() }
        waitForIdle()
    }
    onNodeWithText("Finish").performClick()
    waitForIdle()
}

/** A fresh install: the app as StartedTheoryApplication starts it, with the onboarding not gone through yet. */
class FreshTheoryApplication : StartedTheoryApplication() {
    /**
     * With this set, onCreate skips the onboarding write, so the app starts with the onboarding.
     */
    override val freshInstall = true
}

/**
 * TheoryApplication as Android starts it: the manifest's content providers (Firebase's default
 * app, androidx.startup's initializers, the file provider) are created before onCreate. Robolectric
 * creates none of them. The device has the Play store, which sells nothing unless a test offers it.
 * The user went through the onboarding before (stored through the app's repository), so that the
 * other jobs' tests start on the app's tabs; FreshTheoryApplication is a fresh install.
 */
open class StartedTheoryApplication : TheoryApplication() {
    /**
     * Read at the end of onCreate: false stores the onboarding as already gone through.
     */
    open val freshInstall = false

    /** The Play store that the app's billing client binds at the start; it sells what a test offers. */
    lateinit var store: PlayStore

    /**
     * Servers, crash handler, static resets and the store come before the content providers and
     * super.onCreate, and the onboarding flag is written only after super.onCreate.
     */
    override fun onCreate() {
        // The app's own servers are there before it starts, as on a device: the start builds its
        // score and statistic clients with the address of the local server (stubs/localserver).
        if (System.getProperty(settings.Settings.BASE_URL_PROPERTY) == null) servers = LocalAppServer().start()
        // Android's runtime sets a default handler for uncaught exceptions before the app starts,
        // and Crashlytics hands them on to it; here it prints them, as the JVM does without one.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                e.printStackTrace()
            }
        }
        // Each app starts in a new process, but a Robolectric sandbox keeps the static state of
        // its earlier tests: androidx.startup's and WorkManager's instances are dropped, so that
        // the start's initializers (the licence sync, WorkManager) run for this app too.
        val work = androidx.work.impl.WorkManagerImpl::class.java
        // Each named field is static, so setting it with a null receiver clears it for the whole
        // sandbox.
        listOf(androidx.startup.AppInitializer::class.java to "sInstance", work to "sDefaultInstance", work to "sDelegatedInstance")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        // The newest test that a trophy round has checked is the process's too (app.checkout.StoredValues).
        app.checkout.StoredValues.timestamp = -1L
        // Installed before the providers and super.onCreate, so the billing client bound at the
        // start finds this store.
        store = PlayStore.install(this)
        // Every device has an ANDROID_ID (Robolectric's has none): the score sync sends it when
        // Firebase gives no installation id.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b7c3d9e48")
        // GET_PROVIDERS lists the manifest's providers and GET_META_DATA includes their meta-data,
        // which androidx.startup's provider reads to find its initializers.
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        packageManager.getPackageInfo(packageName, flags).providers.orEmpty().forEach {
            // create is given the manifest entry, so each provider gets its authority and
            // meta-data as on a device.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
        // runBlocking waits for the write, so the first screen already finds the onboarding done.
        if (!freshInstall) runBlocking { incSessionCountUseCase.userDataRepository.setShouldHideOnboarding(true) }
    }

    /**
     * Robolectric clears the receivers of a test's app when the test ends, while the app's shared
     * flows keep their sources 5 s past their last screen (the time zone's receiver): their late
     * unregistering would fail the next test in the same sandbox.
     */
    override fun unregisterReceiver(receiver: android.content.BroadcastReceiver?) {
        runCatching { super.unregisterReceiver(receiver) }
    }

    /** The local server started with the app (when no test had started one), stopped with it. */
    var servers: LocalAppServer? = null
        /**
         * Set only in onCreate, and left null when the base-URL property was already set.
         */
        private set

    override fun onTerminate() {
        // Stops only the server this app started; servers started by the tests are stopped in
        // their own finally blocks.
        servers?.stop()
        super.onTerminate()
    }
}
