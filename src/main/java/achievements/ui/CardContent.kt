/*
 * Composes an achievement statistic card as a three-argument function object, with the kind field
 * picking one of two bodies. Any kind other than 0 builds a column and gives WidgetCard a new
 * CardContent with the same item, listener and state but kind 0, so both paths end in the kind-0
 * body. That body stacks a StatisticChart above a row that holds an optional deadline countdown
 * and an ActionButton. Callbacks built from item, listener and state are stored with composer.b0
 * and read back with composer.G, and are rebuilt only under the conditions noted where each is
 * made.
 */
package achievements.ui

import E0.K5_2
import E0.U5_2
import E0.V5_2
import L0.Z_2
import L0.f0_2
import L0.k0_2
import L0.q0_2
import androidx.compose.foundation.layout.WithAlignmentLineElement
import app.achievements2.AchievementGroup
import app.achievements2.Statistic
import app.cards.WidgetCard
import app.components.StatisticChart
import app.components.ValueCallback
import app.controls.ActionButton
import app.learn.cards.Dimens
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.play_billing.q1_2
import j0.p0_2
import j0.r0_2
import j0.t0_2
import java.util.concurrent.TimeUnit
import L0.*
import Y0.*

class CardContent(val item: Statistic, val listener: AchievementGroup, val state: f0_2<Boolean>, val kind: Int) : Function3<Any, Any, Any, Unit> {
    // The arguments arrive untyped and each branch casts them. A scope of the wrong type for the
    // chosen kind throws ClassCastException before anything is composed.
    override fun invoke(scope: Any, composerArg: Any, changedArg: Any) {
        when (kind) {
            0 -> {
                val anyScopeA = scope as j0.y_2
                val composer = composerArg as L0.p_2
                val changed = (changedArg as Number).toInt()
                // When changed masked with 0x11 equals 16 (for example changed = 16 or 48) and
                // composer.x() is true, only composer.L() runs. Changed = 17 fails the mask test,
                // so it always takes the composing branch.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val centerHorizontally: Y0.e_2 = Y0.b_2.q0
                    val modifier: Y0.o_2 = Y0.l_2.b
                    // paddedModifier, which adds Dimens.cardPadding, is used only for the column
                    // itself. The chart and the label start again from the bare modifier.
                    val paddedModifier: Y0.o_2 = androidx.compose.foundation.layout.b_2.g(modifier, Dimens.cardPadding)
                    val columnPolicy: j0.x_2 = j0.w_2.a(j0.n_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = L0.r_2.J(composer)
                    val columnLocals: androidx.compose.runtime.CompositionLocalMap = composer.m()
                    val columnModifier: Y0.o_2 = S_2.A(composer, paddedModifier)
                    val constructor: x1.i_2 = x1.j.b
                    // Node setup runs in a fixed order: composer.V(), then l(constructor) if
                    // composer.O is true or e0() if not. Next the measure policy, locals and
                    // modifier are written through the x1.j setters. The key hash is written only
                    // when O is true or G() differs from it. The row below repeats this sequence
                    // with the same setters.
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    val setMeasurePolicy: x1.h_2 = x1.j.f
                    L0.r_2.a0(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: x1.h_2 = x1.j.e
                    L0.r_2.a0(composer, columnLocals, setLocals)
                    val setKeyHash: x1.h_2 = x1.j.g
                    if (composer.O || composer.G() != columnKeyHash) {
                        B2.a_2.C(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier: x1.h_2 = x1.j.d
                    L0.r_2.a0(composer, columnModifier, setModifier)
                    // the chart starts five days before the statistic's timestamp
                    val myDate: Long = item.timestamp - TimeUnit.DAYS.toMillis(5L)
                    val chartModifier: Y0.o_2 = androidx.compose.foundation.layout.d_2.b(modifier, 200f)
                    composer.R(1991305279)
                    // The item callback is rebuilt only when composer.h(item) is true or G()
                    // returned L0.l_2.a. Otherwise the stored ValueCallback is reused as
                    // itemFunction. The listener callback below follows the same rule, keyed on
                    // listener.
                    val itemChanged = composer.h(item)
                    var itemCallback = composer.G()
                    val empty: Any = L0.l_2.a
                    if (itemChanged || itemCallback === empty) {
                        itemCallback = ValueCallback(item, 8)
                        composer.b0(itemCallback)
                    }
                    val itemFunction = itemCallback as Function1<Any?, Any?>
                    composer.p(false)
                    composer.R(1991311148)
                    val listenerChanged = composer.h(listener)
                    var listenerCallback = composer.G()
                    if (listenerChanged || listenerCallback === empty) {
                        listenerCallback = ValueCallback(listener, 9)
                        composer.b0(listenerCallback)
                    }
                    val listenerFunction = listenerCallback as Function1<Any?, Any?>
                    composer.p(false)
                    // item.deadline is passed to the chart as is, including null. The same value
                    // decides below whether a countdown is composed.
                    StatisticChart(myDate, chartModifier, 0.0f, item.deadline, itemFunction, listenerFunction, composer, 48, 4)
                    val fillWidth: Y0.o_2 = androidx.compose.foundation.layout.d_2.a
                    val rowPolicy: r0_2 = p0_2.b(j0.g_2.c, Y0.b_2.Y, composer, 54)
                    val rowKeyHash = L0.r_2.J(composer)
                    val rowLocals: androidx.compose.runtime.CompositionLocalMap = composer.m()
                    val rowModifier: Y0.o_2 = S_2.A(composer, fillWidth)
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    L0.r_2.a0(composer, rowPolicy, setMeasurePolicy)
                    L0.r_2.a0(composer, rowLocals, setLocals)
                    if (composer.O || composer.G() != rowKeyHash) {
                        B2.a_2.C(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    L0.r_2.a0(composer, rowModifier, setModifier)
                    // rowScope is used only to build the modifier for the no-deadline element.
                    val rowScope: t0_2 = t0_2.a
                    val l = item.deadline
                    // With no deadline, j0.g_2.a is composed in place of the countdown, with
                    // rowScope.b(modifier, 1.0f, true) chained with fillWidth, inside its own
                    // group keyed -1561325631.
                    if (l == null) {
                        composer.R(-1561325631)
                        j0.g_2.a(rowScope.b(modifier, 1.0f, true).l(fillWidth), composer, 0)
                        composer.p(false)
                    } else {
                        composer.R(-1561011446)
                        // The deadline, converted with toLong(), is both the key for the remaining
                        // holder and effectKey for L0.r_2.g.
                        val timeValues: Long = l.toLong()
                        composer.R(756866217)
                        val timeChanged = composer.e(timeValues)
                        var remainingState = composer.G()
                        // A new holder from L0.r_2.S(0L) is made only when composer.e(timeValues)
                        // is true or G() returned L0.l_2.a. So a changed deadline starts the
                        // holder again from 0L, while an unchanged one keeps the stored holder.
                        if (timeChanged || remainingState === empty) {
                            remainingState = L0.r_2.S(0L)
                            composer.b0(remainingState)
                        }
                        val remaining = remainingState as k0_2
                        composer.p(false)
                        val effectKey: Long = timeValues
                        composer.R(756872350)
                        // This line uses or, not ||, so composer.e and composer.f are both called
                        // on every pass. CountdownTicker is rebuilt when either returns true, and
                        // it captures timeValues and the current remaining holder.
                        val effectChanged = composer.e(timeValues) or composer.f(remaining)
                        var effect = composer.G()
                        if (effectChanged || effect === empty) {
                            effect = CountdownTicker(timeValues, remaining, null)
                            composer.b0(effect)
                        }
                        val effectFunction = effect as Function2<Any?, Any?, Any?>
                        composer.p(false)
                        // The ticker goes to L0.r_2.g keyed by effectKey, which is equal to
                        // timeValues.
                        L0.r_2.g(effectKey, effectFunction, composer, 0)
                        composer.R(-50330038)
                        // the countdown label only shows while time is left
                        if (remaining.e() > 0L) {
                            // labelModifier chains the b_2.k result with
                            // WithAlignmentLineElement(v1.c_2.a). The ActionButton below receives
                            // the same kind of element.
                            val labelPadding: Y0.o_2 = androidx.compose.foundation.layout.b_2.k(modifier, 38f, 0.0f, 0.0f, 0.0f, 14)
                            val firstBaseline: v1.t_2 = v1.c_2.a
                            val labelModifier: Y0.o_2 = labelPadding.l(WithAlignmentLineElement(firstBaseline))
                            // The text comes from Strings.countdownLabel, with remaining.e() as
                            // its only argument. That value is read again here rather than reused
                            // from the test above.
                            val firstOrNull: String = q1_2.b0(Strings.countdownLabel, arrayOf<Any?>(remaining.e()), composer, 6)
                            if (L0.r_2.O()) {
                                L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                            }
                            // The value from composer.k(V5_2.a) is cast to U5_2, and its l field
                            // is passed to K5_2.b along with the text and labelModifier.
                            val myDate4: U5_2 = composer.k(V5_2.a) as U5_2
                            if (L0.r_2.O()) {
                                L0.r_2.e0()
                            }
                            K5_2.b(firstOrNull, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    myDate4.l, composer, 0, 0, 65532)
                        }
                        // These two p(false) calls pair with the -50330038 group and then the
                        // -1561011446 group, in that order. The 756866217 and 756872350 groups
                        // were already paired right after their own setup.
                        composer.p(false)
                        composer.p(false)
                    }
                    val firstBaseline: v1.t_2 = v1.c_2.a
                    val element = WithAlignmentLineElement(firstBaseline)
                    composer.R(-50300110)
                    var clickCallback = composer.G()
                    // StateAction(state, 0) is built only when G() returned L0.l_2.a. No input is
                    // compared, so the first one stored is reused on every later pass.
                    if (clickCallback === empty) {
                        clickCallback = StateAction(state, 0)
                        composer.b0(clickCallback)
                    }
                    val onClick = clickCallback as Function0<Any?>
                    composer.p(false)
                    // ActionButton gets onClick, the alignment element, and a content lambda that
                    // T0.g_2.b builds from ButtonContent(item, 2) under key -1214288465.
                    ActionButton(onClick, element, false, null, T0.g_2.b(-1214288465, ButtonContent(item, 2), composer), composer, 24582, 12)
                    // These two p(true) calls pair with the row's V() sequence and then the
                    // column's, in that order.
                    composer.p(true)
                    composer.p(true)
                }
            }
            else -> {
                // Every kind except 0 lands here, and the scope is cast to n0.g_2 rather than
                // j0.y_2.
                val lineScope = scope as n0.g_2
                val composer = composerArg as L0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    val modifier: Y0.o_2 = Y0.l_2.b
                    // This outer column uses Y0.b_2.k0 and the bare modifier with no card padding.
                    // Dimens.cardPadding is applied only inside the nested kind-0 content.
                    val columnPolicy: j0.x_2 = j0.w_2.a(j0.n_2.c, Y0.b_2.k0, composer, 0)
                    val columnKeyHash = L0.r_2.J(composer)
                    val columnLocals: androidx.compose.runtime.CompositionLocalMap = composer.m()
                    val columnModifier: Y0.o_2 = S_2.A(composer, modifier)
                    val constructor: x1.i_2 = x1.j.b
                    composer.V()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.e0()
                    }
                    L0.r_2.a0(composer, columnPolicy, x1.j.f)
                    L0.r_2.a0(composer, columnLocals, x1.j.e)
                    val setKeyHash: x1.h_2 = x1.j.g
                    if (composer.O || composer.G() != columnKeyHash) {
                        B2.a_2.C(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    L0.r_2.a0(composer, columnModifier, x1.j.d)
                    // WidgetCard receives a content lambda that wraps CardContent(item, listener,
                    // state, 0), so the chart, countdown and button are composed through the
                    // kind-0 branch. A new CardContent is built each time this branch runs.
                    WidgetCard(null, T0.g_2.b(1818117527, CardContent(item, listener, state, 0), composer), composer, 48)
                    composer.p(true)
                }
            }
        }
    }
}
