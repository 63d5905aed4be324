/*
 * Composes the three bottom bar icons side by side in a row. It checks that each is displayed
 * under a content description equal to its string resource. The strings are resolved through the
 * application context, so the test follows their current wording rather than fixed text.
 */
package app.lesson

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import app.lesson.bottom.BottomBarIcons
import app.strings.AppStrings
import android.content.Context
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The practice screen's bottom bar icons (back, admin info, report by mail) say what they do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PracticeBottomBarIconsTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun eachButtonIconIsDescribedByItsText() {
        rule.setContent {
            Row {
                BottomBarIcons.back()
                BottomBarIcons.info()
                BottomBarIcons.mail()
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The ids follow the icons in the row: back, info, mail.
        for (id in listOf(AppStrings.core_data_ui_back, AppStrings.core_data_settings_info_admin, AppStrings.core_data_practice_title_mail)) {
            rule.onNodeWithContentDescription(context.getString(id)).assertIsDisplayed()
        }
    }
}
