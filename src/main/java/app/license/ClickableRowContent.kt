/*
 * Renders a settings button, passing the held modifier and click callback straight to
 * SettingsButton.
 */
package app.license

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ClickableRowContent(
    private val modifier: Modifier,
    private val onClick: (() -> Unit)
) {
    @Composable
    operator fun invoke() {
        SettingsButton(modifier, onClick)
    }
}
