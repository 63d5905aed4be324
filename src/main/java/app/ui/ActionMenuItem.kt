package app.ui

import androidx.compose.ui.graphics.Color
import icons.IconKey

/**
 * Display data for one action entry; badge is a plain count.
 */
data class ActionMenuItem(
    val icon: IconKey,
    val title: String,
    val badge: Int,
    val categoryId: Int,
    val iconContainerColor: Color,
    val iconTint: Color
)
