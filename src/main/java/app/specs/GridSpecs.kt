/*
 * Maps a grid item to its span; only kind 5 depends on the grid's width.
 */
package app.specs

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The learn grid's item specs, by kind: 5 spans the whole line (the header and section titles);
 * the others take one cell, and serve as the content type of the rows they are given to.
 */
data class GridSpecs(private val kind: Int) : (Any?) -> GridItemSpan {
    /**
     * The scope arrives untyped and is cast only for kind 5, to read maxLineSpan, so on a
     * three-column grid the item spans 3.
     */
    override fun invoke(scope: Any?): GridItemSpan =
        if (kind == 5) GridItemSpan((scope as LazyGridItemSpanScope).maxLineSpan) else GridItemSpan(1)
}
