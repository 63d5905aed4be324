package app.license

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrorio.itheory.StartedTheoryApplication
import localserver.LocalAppServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 13 from the started app: the settings' app bar opens the theme dialog (the dialog route),
 * and the app's look follows each choice in it: dark mode, the Android theme, dynamic colour.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class)
class ThemeFollowsSettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun look(scenario: ActivityScenario<Activity>): Bitmap {
        lateinit var bitmap: Bitmap
        scenario.onActivity {
            val view = it.window.decorView
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
        }
        return bitmap
    }

    @Test
    fun theAppsLookFollowsEachChoiceOfTheThemeDialog() {
        val server = LocalAppServer().start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val intent = Intent(Intent.ACTION_MAIN).setClassName(context, "com.fenrorio.itheory.MainActivity")
            ActivityScenario.launch<Activity>(intent).use { scenario ->
                compose.onNodeWithText("Settings").performClick()
                compose.onNodeWithContentDescription("App").performClick()
                compose.waitForIdle()
                var before = look(scenario)
                for (choice in listOf("Dark", "Android", "Default", "Yes")) {
                    compose.onNodeWithText(choice).performClick()
                    // The choice is stored, then the app's theme reads it back.
                    compose.waitUntil(10_000) { !look(scenario).sameAs(before) }
                    before = look(scenario)
                }
            }
        } finally {
            server.stop()
        }
    }
}
