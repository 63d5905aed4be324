/*
 * Holds two shared composable bodies chosen by variant. statisticsHeader builds a styled string
 * from the statistic-questions resource and shows it through q1_2.d, while emptyToolbarActions
 * emits nothing beyond the shared check.
 */
package app.search2

import L0.p_2
import app.strings.AppStrings
import com.google.android.gms.internal.play_billing.q1_2
import L0.*

class SearchContentLambda(private val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                // In both variants, only composer.L() runs when bits 0x11 of changed equal 16 and
                // composer.x() is true. For example, changed 0x10 can take this path, but 0x11
                // cannot.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // Each composer.R call is closed by a later composer.p(false), innermost
                    // first: 8233500 by the first p(false) and 8231945 by the second.
                    composer.R(8231945)
                    val builder = G1.c_2()
                    composer.R(8233500)
                    val styleIndex = builder.f(
                        G1.B_2(0L, 0L, L1.k_2.g, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
                    )
                    // The finally block runs builder.d(styleIndex) even when the resource lookup
                    // throws, so the index from builder.f is always passed back.
                    try {
                        builder.c(q1_2.a0(AppStrings.core_data_statistic_questions, composer, 0))
                    } finally {
                        builder.d(styleIndex)
                    }
                    composer.p(false)
                    val text = builder.g()
                    composer.p(false)
                    q1_2.d(text, null, composer, 0)
                }
            }
            else -> {
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val statisticsHeader = SearchContentLambda(0)

        @JvmField
        val emptyToolbarActions = SearchContentLambda(1)
    }
}
