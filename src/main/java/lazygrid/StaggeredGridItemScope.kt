package lazygrid

/** The scope of a lazy staggered grid item's content, under the name the teacher list uses. */
typealias StaggeredGridItemScope = androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
