/*
 * Wraps a call to ActionItem in an object that can be used as a composable no-argument lambda,
 * holding every argument as a field so invoke can render the item later.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.ActionItem
import androidx.compose.ui.graphics.vector.ImageVector

class ActionItemContent(
    private val icon: ImageVector,
    private val text: String,
    private val badge: Int,
    private val sequence: Int?,
    private val onClick: (Int) -> Unit,
    private val colors: Modifier,
    private val badgeColor: Color,
    private val onBadgeColor: Color,
    private val iconColor: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Passes all nine fields by position, so their order must match ActionItem's parameters.
        ActionItem(icon, text, badge, sequence, onClick, colors, badgeColor, onBadgeColor, iconColor)
    }
}
