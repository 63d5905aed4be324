/*
 * Names the lazy grid scope, item scope and state, and gives a span that fills a whole line.
 */
package n0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState

// Lazy grid types under their shrunk names.
typealias e_2 = LazyGridScope
typealias g_2 = LazyGridItemScope
typealias A_2 = LazyGridState

/**
 * maxLineSpan is the number of cells in the line, so with 3 columns the item spans 3.
 */
object C_2 {
    /** The span of an item that fills its whole line. */
    @JvmField
    val a: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
}
