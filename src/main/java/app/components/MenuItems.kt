/*
 * Composer-level entry points for an action menu. menuItem renders one ActionItem, and menuDivider
 * draws a horizontal divider between entries.
 */
@file:Suppress("UNCHECKED_CAST")

package app.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.ActionItem
import androidx.compose.ui.graphics.vector.ImageVector

/** The entries of an action menu, as composer-level code calls them. */
object MenuItems {
    /** One entry ([ActionItem]): a click hands [action] to [onClick]. */
    @JvmStatic
    fun menuItem(
        icon: ImageVector, text: String, action: Int?, badge: Int, onClick: Function1<*, *>, modifier: Modifier?,
        iconColor: Long, badgeColor: Color, onBadgeColor: Color, composer: Composer, changed: Int,
    ) = L0.compose(composer) {
        // Arguments are reordered into ActionItem's order, with badge before action. The icon
        // color's Long is read as Color's packed value, and a null modifier becomes Modifier.
        ActionItem(
            icon, text, badge, action, onClick as (Int) -> Unit, modifier ?: Modifier, badgeColor, onBadgeColor,
            Color(iconColor.toULong()),
        )
    }

    /** The divider between two entries. */
    @JvmStatic
    fun menuDivider(changed: Int, composer: Composer) = L0.compose(composer) { HorizontalDivider() }
}
