package app.license

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Wraps SettingsButton as a composable function value.
 */
class ClickableRowContent(
    private val modifier: Modifier,
    private val onClick: (() -> Unit)
) : Function0<Unit> {
    @Composable
    override fun invoke() {
        SettingsButton(modifier, onClick)
    }
}
