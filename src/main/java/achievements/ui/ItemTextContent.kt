/*
 * Draws one of three statistic item bodies, picked by kind. Kind 0 shows the answered count with
 * its ratio, kind 1 shows the correct ratio, and any other kind shows the goal button label
 * followed by an arrow icon. Each branch first checks p3 and p2.x(), and calls p2.L() instead of
 * drawing when bit 0x10 is set, bit 0x01 is clear and x() is true. Values are read from
 * statistic.state on every call, so nothing is kept between calls.
 */
package achievements.ui

import E0.K5_2
import E0.j0_2
import E0.l0_2
import E0.w2_2
import L0.p_2
import L0.r_2
import Y0.l_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.d_2
import app.achievements2.Statistic
import app.learn.cards.Dimens
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.play_billing.q1_2
import icons.ArrowBackIcons
import L0.*
import E0.*

// Statistic item texts and the goal button content, chosen by kind
class ItemTextContent(val statistic: Statistic, val kind: Int) :
    Function3<Any?, p_2, Int, Unit> {
    override operator fun invoke(p1: Any?, p2: p_2, p3: Int) {
        when (kind) {
            0 -> {
                if ((p3 and 0x11) == 16 && p2.x()) {
                    p2.L()
                } else {
                    val questionsKey = q1_2.a0(StatisticScreenKt.questionsRes, p2, 6)
                    // The answered count is total minus unanswered. For total 20 and unanswered 5,
                    // both value and the ratio argument are 15.
                    val value = statistic.state.total - statistic.state.unanswered
                    val ratio = statistic.state.ratio(statistic.state.total - statistic.state.unanswered)
                    // Both r_2.O() checks wrap the colorScheme read, so r_2.f0 and r_2.e0 run
                    // together around it or not at all.
                    if (r_2.O()) {
                        r_2.f0("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                    }
                    val colorScheme = p2.k(l0_2.a) as j0_2
                    if (r_2.O()) {
                        r_2.e0()
                    }
                    // Only this branch passes a count and colorScheme.f. Kind 1 passes null in
                    // both places.
                    S_2.g(
                        questionsKey,
                        ratio,
                        value,
                        0L,
                        0L,
                        colorScheme.f,
                        0.0f,
                        0.0f,
                        p2,
                        0,
                        216
                    )
                }
            }

            1 -> {
                if ((p3 and 0x11) == 16 && p2.x()) {
                    p2.L()
                } else {
                    val category = q1_2.a0(StatisticScreenKt.correctRes, p2, 6)
                    // Single and multiple correct answers are added together: correct 8 plus
                    // multipleCorrect 2 passes 10 to ratio.
                    val correct = statistic.state.correct + statistic.state.multipleCorrect
                    val ratio = statistic.state.ratio(
                        correct
                    )
                    S_2.g(
                        category,
                        ratio,
                        null,
                        0L,
                        0L,
                        null,
                        0.0f,
                        0.0f,
                        p2,
                        0,
                        252
                    )
                }
            }

            else -> {
                if ((p3 and 0x11) == 16 && p2.x()) {
                    p2.L()
                } else {
                    // A null finishTimestamp picks goalButtonRes, and any set timestamp picks
                    // goalChangeButtonRes.
                    val currentIconRes =
                        if (statistic.finishTimestamp == null) StatisticScreenKt.goalButtonRes else StatisticScreenKt.goalChangeButtonRes
                    K5_2.b(
                        q1_2.a0(currentIconRes, p2, 0),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p2,
                        0,
                        0,
                        131070
                    )
                    val iconModifier = b_2.k(
                        d_2.j(l_2.b, 20.0f),
                        Dimens.iconPadding,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    )
                    // The icon's text argument is goalButtonRes whichever label was chosen above.
                    w2_2.a(
                        ArrowBackIcons.arrowIcon,
                        q1_2.a0(StatisticScreenKt.goalButtonRes, p2, 6),
                        iconModifier,
                        0L,
                        p2,
                        0,
                        8
                    )
                }
            }
        }
    }
}
