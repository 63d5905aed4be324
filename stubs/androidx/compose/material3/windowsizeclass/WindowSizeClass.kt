/*
 * Stand-in for material3-window-size-class (androidx.compose.material3.windowsizeclass), which
 * Maven Central does not serve: the members the app calls, computing the width and height size
 * classes from the activity window's size in dp with Material's breakpoints.
 */
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator

@RequiresOptIn(message = "This material3 window size class API is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3WindowSizeClassApi

/** Width classes: under 600dp Compact, under 840dp Medium, else Expanded. */
enum class WindowWidthSizeClass { Compact, Medium, Expanded }

/** Height classes: under 480dp Compact, under 900dp Medium, else Expanded. */
enum class WindowHeightSizeClass { Compact, Medium, Expanded }

class WindowSizeClass private constructor(
    val widthSizeClass: WindowWidthSizeClass,
    val heightSizeClass: WindowHeightSizeClass,
) {
    override fun equals(other: Any?) =
        other is WindowSizeClass && other.widthSizeClass == widthSizeClass && other.heightSizeClass == heightSizeClass

    override fun hashCode() = 31 * widthSizeClass.hashCode() + heightSizeClass.hashCode()

    override fun toString() = "WindowSizeClass($widthSizeClass, $heightSizeClass)"

    companion object {
        /**
         * Takes width and height separately and classes negative sizes as Compact, while the
         * library's calculateFromSize takes one DpSize and rejects a negative width or height with
         * IllegalArgumentException.
         */
        fun calculateFromSize(width: Dp, height: Dp) = WindowSizeClass(
            when {
                width < 600.dp -> WindowWidthSizeClass.Compact
                width < 840.dp -> WindowWidthSizeClass.Medium
                else -> WindowWidthSizeClass.Expanded
            },
            when {
                height < 480.dp -> WindowHeightSizeClass.Compact
                height < 900.dp -> WindowHeightSizeClass.Medium
                else -> WindowHeightSizeClass.Expanded
            },
        )
    }
}

/** The size class of the activity's window; read again when the configuration changes. */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    LocalConfiguration.current
    val density = LocalDensity.current
    val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
    return with(density) { WindowSizeClass.calculateFromSize(bounds.width().toDp(), bounds.height().toDp()) }
}
