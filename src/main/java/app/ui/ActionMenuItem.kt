package app.ui

import androidx.compose.ui.graphics.Color
import app.model.IconKey

/**
 * Display data for one action entry; sequence may be null, badge is a plain count.
 */
data class ActionMenuItem(
    val icon: IconKey,
    val text: String,
    val badge: Int,
    val sequence: Int?,
    val badgeColor: Color,
    val onBadgeColor: Color
)
