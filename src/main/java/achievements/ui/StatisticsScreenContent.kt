/*
 * Calls StatisticScreenKt.UiStateContent with the stored values and p1, setting bit 1 of
 * changedFlags through r_2.g0. p2 is ignored.
 */
package achievements.ui

import L0.p_2
import L0.r_2
import Y0.o_2
import L0.*

class StatisticsScreenContent(
    val modifier: o_2,
    val uiState: UiState,
    val content: (Any?) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<p_2, Int, Unit> {
    override operator fun invoke(p1: p_2, p2: Int) {
        StatisticScreenKt.UiStateContent(modifier, uiState, content, p1, r_2.g0(changedFlags or 1), defaultFlags)
    }
}
