/*
 * Gives material3-adaptive's scaffold scope, animated pane scope, scaffold value and pane role
 * shorter names. The opt-in covers the experimental adaptive API these types belong to.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package G0

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPaneScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue

// material3-adaptive's pane layout types under their shrunk names.
typealias M = ThreePaneScaffoldScope
typealias f_2 = AnimatedPaneScope
typealias N_2 = ThreePaneScaffoldValue
typealias L_2 = ThreePaneScaffoldRole
