package zb

/** kotlin.Pair. */
typealias k_2<A, B> = Pair<A, B>
