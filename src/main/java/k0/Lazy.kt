package k0

// The lazy list's types under their shrunk names.
typealias i_2 = androidx.compose.foundation.lazy.LazyListScope
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope

/** An interval of the list's items: their keys, content types and item content. */
internal typealias g_2 = androidx.compose.foundation.lazy.LazyListInterval
