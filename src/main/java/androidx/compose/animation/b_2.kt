package androidx.compose.animation

import androidx.compose.ui.Modifier

/** The animation modifiers under their shrunk names. */
object b_2 {
    /** Modifier.animateContentSize() */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.animateContentSize()
}
