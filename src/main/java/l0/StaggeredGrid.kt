/*
 * Names the staggered grid item scope, supplies grid columns of 300 dp that adapt to the width,
 * and lets callers that hold a composer get a remembered lazy grid state.
 */
package l0

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

// The lazy staggered grid, and the lazy grid's remembered state, under their shrunk names.

/** The scope of a staggered grid item's content. */
typealias m_2 = LazyStaggeredGridItemScope

/** rememberLazyGridState, as composer-level code calls it (a mask bit asks for a default). */
object F_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(firstVisibleItemIndex: Int, composer: androidx.compose.runtime.Composer, defaults: Int): androidx.compose.foundation.lazy.grid.LazyGridState {
        // Bit 0 of defaults means no index was passed: defaults 1 gives index 0 whatever is
        // passed, while defaults 0 with 5 gives 5.
        val index = if (defaults and 1 != 0) 0 else firstVisibleItemIndex
        val remember: @androidx.compose.runtime.Composable () -> androidx.compose.foundation.lazy.grid.LazyGridState =
            { androidx.compose.foundation.lazy.grid.rememberLazyGridState(index) }
        // The lambda is invoked with the caller's composer and change flags 0.
        return (remember as (androidx.compose.runtime.Composer, Int) -> androidx.compose.foundation.lazy.grid.LazyGridState).invoke(composer, 0)
    }
}

/** The learn screen's grid columns: as many 300 dp columns as fit. */
class a_2 : androidx.compose.foundation.lazy.grid.GridCells by androidx.compose.foundation.lazy.grid.GridCells.Adaptive(
    androidx.compose.ui.unit.Dp(300f)
)
