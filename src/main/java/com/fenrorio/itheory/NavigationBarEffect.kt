package com.fenrorio.itheory

import android.os.Build
import android.provider.Settings
import compose.EffectScope
import edge.BarStyle
import edge.EdgeToEdgeSetup
import effects.DisposeAction
import graphics.ColorUtils

class NavigationBarEffect(val activity: MainActivity, val color: Long, val useDarkIcons: Boolean) : Function1<EffectScope, Any?> {

    override fun invoke(it: EffectScope): Any? {
        // Detect navigation mode
        val isGestureNav = Settings.Secure.getInt(activity.contentResolver, "navigation_mode", 0) == 2 // 2 = gesture navigation

        // Zero scrims for this style. Icon darkness follows useDarkIcons.
        val style = BarStyle(0, 0, ResourceBoolProvider(0, useDarkIcons))

        // Gesture navigation keeps the default scrims, other modes use the given color.
        val lightScrim = if (isGestureNav) BarColors.lightScrim else ColorUtils.toArgb(color)
        val darkScrim = if (isGestureNav) BarColors.darkScrim else ColorUtils.toArgb(color)

        EdgeToEdgeSetup.enable(
            activity,
            style,
            BarStyle(lightScrim, darkScrim, ResourceBoolProvider(1, useDarkIcons))
        )

        // Outside gesture navigation the navigation bar also takes the color
        if (!isGestureNav && Build.VERSION.SDK_INT >= 29) {
            activity.getWindow().setNavigationBarColor(
                ColorUtils.toArgb(color)
            )
        }
        return DisposeAction(2)
    }

}
