@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package app.ui

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/** The window's size as the learn screen's list-detail panes see it. */
object WindowSizes {
    /** True where the window shows one pane at a time (list or detail), as on a phone. */
    @JvmStatic
    fun isCompact(navigator: ThreePaneScaffoldNavigator<*>): Boolean = navigator.scaffoldDirective.maxHorizontalPartitions == 1
}
