/*
 * Provides the view state sets and theme color lookups from appcompat's ThemeUtils.
 */
package o

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils

/** appcompat's ThemeUtils: the state sets and the theme attribute colors. */
object O0_2 {
    /**
     * A negative attribute means the state is absent, so b matches views that are not enabled.
     */
    @JvmField val b = intArrayOf(-android.R.attr.state_enabled)
    @JvmField val c = intArrayOf(android.R.attr.state_focused)
    @JvmField val d = intArrayOf(android.R.attr.state_pressed)
    @JvmField val e = intArrayOf(android.R.attr.state_checked)
    /**
     * An empty set matches every state, so it serves as the fallback entry.
     */
    @JvmField val f = IntArray(0)

    /** The disabled form of a theme color. */
    @JvmStatic fun b(context: Context, attr: Int): Int = ThemeUtils.getDisabledThemeAttrColor(context, attr)

    @JvmStatic fun c(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)

    /**
     * Null when the attribute gives no color state list.
     */
    @JvmStatic fun d(context: Context, attr: Int): ColorStateList? = ThemeUtils.getThemeAttrColorStateList(context, attr)
}
