/*
 * Adds one full-width item to a lazy grid, as tall as the bottom safe-drawing inset, so the last
 * row can scroll clear of the system bars. Its key is fixed, so calling it twice on one grid
 * repeats the key, which the grid rejects.
 */
package app.grid

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier

/** The spacing that closes a result grid. */
object GridSpacing {
    /** The space under the last item, above the system bars, across the whole line. */
    @JvmStatic
    fun bottomSpacer(scope: LazyGridScope) =
        scope.item(key = "bottomSpacer", span = { GridItemSpan(maxLineSpan) }) {
            // The height follows the inset as it changes, and it is zero when there is no bottom
            // inset.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
        }
}
