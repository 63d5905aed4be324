/*
 * Draws a vertical menu of category actions: CategoryActionMenu lays out one ActionItem per entry
 * and separates neighbours with dividers, and ActionItem renders one row with a round icon badge,
 * a title and a trailing count. A click on a row reaches the caller as the whole menu entry, so
 * the caller never sees the row's sequence number.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ActionMenuItem
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A menu of [items] on [containerColor], one [ActionItem] each, with a divider between two items; a
 * click hands the item to [onClick].
 */
@Composable
fun CategoryActionMenu(
    items: List<ActionMenuItem>,
    onClick: (ActionMenuItem) -> Unit,
    containerColor: Color,
    contentColor: Color,
) {
    // The background sits on the column, so the transparent rows and the dividers all show
    // containerColor.
    Column(Modifier.background(containerColor)) {
        // An empty list emits no rows and no dividers.
        items.forEachIndexed { index, item ->
            ActionItem(
                item.icon, item.title, item.badge, item.categoryId, { onClick(item) }, Modifier,
                item.iconContainerColor, item.iconTint, contentColor,
            )
            // Dividers go only between rows: with three items they follow the first and the
            // second, and none follows the last.
            if (index < items.size - 1) HorizontalDivider()
        }
    }
}

/**
 * One menu entry: [icon] tinted [onBadgeColor] in a circle of [badgeColor], [text], and the
 * [badge] count at the end in [iconColor] (where it is unspecified, the list's own color). A click
 * hands [sequence] to [onClick].
 */
@Composable
fun ActionItem(
    icon: ImageVector,
    text: String,
    badge: Int,
    sequence: Int?,
    onClick: (Int) -> Unit,
    modifier: Modifier,
    badgeColor: Color,
    onBadgeColor: Color,
    iconColor: Color,
) {
    // A null sequence reaches onClick as 0. The count falls back to the list's default color when
    // iconColor is fully transparent (alpha 0), so passing Color.Transparent never hides the
    // count.
    ListItem(
        headlineContent = { Text(text) },
        modifier = modifier.clickable { onClick(sequence ?: 0) },
        leadingContent = {
            Box(Modifier.size(40.dp).background(badgeColor, CircleShape), contentAlignment = Alignment.Center) {
                Icon(icon, contentDescription = null, tint = onBadgeColor)
            }
        },
        trailingContent = { Text(badge.toString(), color = if (iconColor.alpha == 0f) Color.Unspecified else iconColor) },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}
