package k0

// The lazy list's types under their shrunk names.

/** An interval of the list's items: their keys, content types and item content. */
internal typealias g_2 = androidx.compose.foundation.lazy.LazyListInterval
