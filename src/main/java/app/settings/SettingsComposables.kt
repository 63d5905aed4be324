/*
 * Exposes the settings' composable content as plain (Composer, Int) functions, so callers that
 * pass the composer by hand can call it.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.strings.AppStrings

/** The settings' composable lambdas, as the (Composer, Int) functions composer-level code hands on. */
object SettingsComposables {
    /**
     * The string resource is read during composition, so the label follows the current locale.
     */
    private val adminCodeLabelContent: @Composable () -> Unit = {
        Text(stringResource(AppStrings.core_data_settings_info_admin_access))
    }

    /** The label of the admin code field. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val adminCodeLabel: Function2<Composer, Int, Unit> = adminCodeLabelContent as Function2<Composer, Int, Unit>
}
