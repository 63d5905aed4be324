/*
 * Places the measured content at x 0, moved up by offset pixels, at z-index 0.
 */
package progress

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class OffsetPlacementLambda(val placeable: Placeable, val offset: Int) : Function1<PlacementScope, Unit> {

    override fun invoke(scope: PlacementScope) {
        scope.place(placeable, 0, -offset, 0f)
    }
}
