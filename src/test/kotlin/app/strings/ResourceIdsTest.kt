/*
 * Checks that a string id held in AppStrings resolves to the app's text and equals the generated R
 * value. It also checks that an id held in ResourceIds names the resource entry of the same name.
 */
package app.strings

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.ids.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The numeric resource ids that the code holds resolve to the app's resources under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun heldIdsKeepTheirValuesAndResolve() {
        // Resolving the held id through the context gives the app's English text.
        assertEquals("Close", context.getString(AppStrings.core_data_close))
        // The held value and the generated R constant are the same number.
        assertEquals(app.R.string.core_data_close, AppStrings.core_data_close)
        // The entry name confirms the id points at the resource whose name it carries, whatever
        // its type.
        assertEquals("view_tree_lifecycle_owner", context.resources.getResourceEntryName(ResourceIds.view_tree_lifecycle_owner))
    }
}
