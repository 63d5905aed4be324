package o0

// The pager's types under their shrunk names.
typealias B_2 = androidx.compose.foundation.pager.PagerScope
typealias d_2 = androidx.compose.foundation.pager.PagerState

