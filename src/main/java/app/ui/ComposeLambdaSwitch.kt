/*
 * Implements a one-argument callback whose idx selects one of 30 branches (0 to 28, and every
 * other value) to apply to p1. Many branches only cast p1 and then return Unit, so the cast is
 * their only effect and a wrong argument type throws ClassCastException. The other branches either
 * set fields on navigation builders or return a value: a constant, a string form of ranking data,
 * or a common step computed over the x values of Sa.w_2 series. Branches without their own return
 * fall through to the final Unit.
 */
package app.ui

import app.model.ItemSelection
import app.model.ItemUpdate
import app.ranking.RankSelection
import com.fenrorio.itheory.core.network.model.Ranks
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavArgumentBuilder
import androidx.compose.ui.geometry.Offset

class ComposeLambdaSwitch(val idx: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (idx) {
            0 -> {
                val linkData = p1 as String?
            }
            1 -> {
                p1 as Boolean
            }
            2 -> {
                val it = p1 as String
            }
            3 -> {
                val it = p1 as String
            }
            4 -> {
                val it = p1 as String
            }
            5 -> {
                val it = p1 as String
            }
            6 -> {
                val it = p1 as String
            }
            7 -> {
                val it = p1 as String
            }
            8 -> {
                val values = p1 as Ya.d_2
                // The cast still runs, so a non-Ya.d_2 argument throws, but the result is always
                // 6.
                return 6
            }
            9 -> {
                val receiver = p1 as E1.k_2
                E1.t_2.a.a(receiver, true)
            }
            10 -> {
                val builder = p1 as NavOptionsBuilder
                // The route literal is not blank, so this throw is never reached.
                if ("category_detail_pane_route".isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                builder.e = "category_detail_pane_route"
                builder.d = -1
                builder.f = false
            }
            11 -> {
                p1 as ItemSelection
            }
            12 -> {
                val model = p1 as Sa.a_2
                // result stays null only when model.a yields no series, and in that case 1.0 is
                // returned.
                var result: Double? = null
                for (series in model.a as Iterable<*>) {
                    // A series that is empty, has one entry, or whose x values are all equal keeps
                    // this default step of 1.0.
                    var delta = 1.0
                    val entries = (series as Sa.w_2).a
                    if (!entries.isEmpty()) {
                        val iterator = entries.iterator()
                        var previousX = (iterator.next() as Sa.t_2).a
                        var gcd: Double? = null
                        while (iterator.hasNext()) {
                            val x = (iterator.next() as Sa.t_2).a
                            // Differences are absolute, so entries need not be sorted, and zero
                            // differences from repeated x values are skipped. For example, x
                            // values 0, 2, 2, 6 give differences 2, 0 and 4. The 0 is dropped, the
                            // 2 is stored directly, and the 4 is combined with it through
                            // K5.i_2.y.
                            var difference = Math.abs(x - previousX)
                            if (difference != 0.0) {
                                if (gcd != null) {
                                    difference = K5.i_2.y(gcd, difference)
                                }
                                gcd = difference
                            }
                            previousX = x
                        }
                        if (gcd != null) {
                            // A stored 0.0 can only come from K5.i_2.y, since zero differences are
                            // never stored directly, so only that case throws the precision
                            // message.
                            if (gcd == 0.0) {
                                throw IllegalArgumentException("The x values are too precise. The maximum precision is four decimal places.")
                            }
                            delta = gcd
                        }
                    }
                    // The first series' step is taken as it is; each later one is combined with
                    // the running result through K5.i_2.y.
                    if (result != null) {
                        delta = K5.i_2.y(result, delta)
                    }
                    result = delta
                }
                return result ?: 1.0
            }
            13 -> {
                val builder = p1 as NavArgumentBuilder
                val type = X3.T_2.j
                // builder.a is read before builder.a(null) runs, so c and the a flag are set on
                // the object held at that moment.
                val argument = builder.a
                argument.c = type
                builder.a(null)
                argument.a = true
            }
            14 -> {
                val it = p1 as String
            }
            15 -> {
                val rating = p1 as Float
                // The rating is only logged under the fixed tag "TAG"; it is not stored.
                Vc.c_2.a.a("TAG", "onRatingChanged: $rating")
            }
            16 -> {
                p1 as Int
            }
            17 -> {
                p1 as ItemUpdate
            }
            18 -> {
                p1 as NavOptionsBuilder
            }
            19 -> {
                p1 as NavOptionsBuilder
            }
            20 -> {
                val it = p1 as String
            }
            21 -> {
                p1 as Int
            }
            22 -> {
                // A null Ranks gives the string "null", because toString on a nullable receiver
                // does not throw.
                val ranks = p1 as Ranks?
                return ranks.toString()
            }
            23 -> {
                val ranks = p1 as Ranks?
                return (ranks?.items).toString()
            }
            24 -> {
                val selection = p1 as RankSelection?
                return selection.toString()
            }
            25 -> {
                val value = p1 as Int
                return value
            }
            26 -> {
                // Any Int is accepted, and the result is always true.
                p1 as Int
                return true
            }
            27 -> {
                p1 as Offset?
            }
            28 -> {
                p1 as NavOptionsBuilder
            }
            else -> {
                val item = p1 as String
            }
        }
        return Unit
    }
}
