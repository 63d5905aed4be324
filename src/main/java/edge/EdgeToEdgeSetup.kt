/*
 * Sets up edge-to-edge drawing from Java. enable forwards to ComponentActivity.enableEdgeToEdge
 * with explicit bar styles. BarStyle builds an automatic style whose dark-mode check is a caller
 * lambda. That lambda's result is cast to Boolean, so it must return a non-null Boolean or the
 * cast throws.
 */
package edge

import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/** androidx.activity's edge-to-edge set-up: the activity draws behind the status and navigation bars. */
object EdgeToEdgeSetup {
    @JvmStatic
    fun enable(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
}

/**
 * androidx.activity's SystemBarStyle.auto: the light and dark scrims, and whether the resources are
 * in dark mode, as [detectDarkMode] answers it.
 */
fun BarStyle(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Any?): SystemBarStyle =
    SystemBarStyle.auto(lightScrim, darkScrim) { detectDarkMode(it) as Boolean }
