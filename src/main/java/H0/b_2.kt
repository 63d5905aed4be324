@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package H0

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/** material3-adaptive's list-detail scaffold navigator (ThreePaneScaffoldNavigator) under its shrunk name. */
typealias b_2 = ThreePaneScaffoldNavigator<Any>
