/*
 * Shows one header text whose string resource is picked by kind: 0 is learnCalendarRes, 1
 * scoreTestRes, 2 rankTitleRes, 3 trophyTestRes, and any other value trophyLearnRes. The companion
 * holds one shared instance for each kind from 0 to 4.
 */
package achievements.ui

import L0.p_2
import com.google.android.gms.internal.play_billing.q1_2
import n0.g_2
import L0.*

// Full-line header that shows one string resource, chosen by kind
class GroupHeaderContent(val kind: Int) :
    Function3<g_2, p_2, Int, Unit> {
    override operator fun invoke(p1: g_2, p2: p_2, p3: Int) {
        // When bit 0x10 of p3 is set, bit 0x01 is clear and p2.x() is true, only p2.L() runs and
        // no resource is read.
        if ((p3 and 0x11) == 16 && p2.x()) {
            p2.L()
        } else {
            when (kind) {
                0 -> q1_2.e(q1_2.a0(StatisticScreenKt.learnCalendarRes, p2, 6), p2, 0)
                1 -> q1_2.e(q1_2.a0(StatisticScreenKt.scoreTestRes, p2, 6), p2, 0)
                2 -> q1_2.e(q1_2.a0(StatisticScreenKt.rankTitleRes, p2, 6), p2, 0)
                3 -> q1_2.e(q1_2.a0(StatisticScreenKt.trophyTestRes, p2, 6), p2, 0)
                else -> q1_2.e(q1_2.a0(StatisticScreenKt.trophyLearnRes, p2, 6), p2, 0)
            }
        }
    }

    companion object {
        /**
         * Kind 0, so this instance shows learnCalendarRes.
         */
        val CORRECT_ICON = GroupHeaderContent(kind = 0)
        val INCORRECT_ICON = GroupHeaderContent(kind = 1)
        val MULTIPLE_INCORRECT_ICON = GroupHeaderContent(kind = 2)
        val MULTIPLE_CORRECT_ICON = GroupHeaderContent(kind = 3)
        val DEFAULT_ICON = GroupHeaderContent(kind = 4)
    }
}
