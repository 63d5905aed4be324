package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Display data for one action entry; badge is a plain count.
 */
data class ActionMenuItem(
    val icon: ImageVector,
    val title: String,
    val badge: Int,
    val categoryId: Int,
    val iconContainerColor: Color,
    val iconTint: Color
)
