package l0

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

// The lazy staggered grid under its shrunk names.

/** The scope of a staggered grid item's content. */
typealias m_2 = LazyStaggeredGridItemScope
