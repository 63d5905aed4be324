package app.ui2

// 3 when both flags hold, 1 for the threshold alone, 2 for the forward flag alone, else 0
internal fun classifyOffset(offset: L1.k_2, i: Int): Int {
    // Offsets at or above the reference value count as meeting the threshold.
    val meetsThreshold = offset.b.compareTo(L1.k_2.c.b) >= 0
    val isForward = L1.i_2.a(i, 1)
    // Both flags give 3, threshold only 1, forward only 2, neither 0.
    return when {
        isForward && meetsThreshold -> 3
        meetsThreshold -> 1
        isForward -> 2
        else -> 0
    }
}
