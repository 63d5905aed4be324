/*
 * Reads the current window's insets from the WindowManager's current window metrics on every call,
 * without caching, and wraps them through InsetsSnapshot.fromPlatform with null as its first
 * argument.
 */
package app.compat

import android.content.Context
import android.view.WindowManager
import insets.InsetsSnapshot

object WindowInsetsProvider {

    fun computeInsets(context: Context): InsetsSnapshot {
        val wm = context.getSystemService(WindowManager::class.java)
        val insets = wm.currentWindowMetrics.windowInsets
        return InsetsSnapshot.fromPlatform(null, insets)
    }
}
