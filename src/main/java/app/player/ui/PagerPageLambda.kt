/*
 * Maps the pager page index int to an answer code and reads that code's question through
 * questionFlow and Wa.a_2.m. When a question is present, it passes a LazyColumnBuilder to Wa.a_2.b
 * with the page padding. The answer code and the builder are each taken from composer.G, and are
 * rebuilt only when a check on their inputs returns true or G returns L0.l_2.a.
 */
package app.player.ui

import app.model.ContentMode
import app.player.state.QuestionViewModel
import app.learn.cards.Dimens
import java.util.ArrayList
import L0.*
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState

class PagerPageLambda(
    val state: QuestionViewModel,
    val mode: ContentMode,
    val pageInfo: PagerState,
    val deepLink: String,
    val assetName: String,
    val answers: ArrayList<String>,
) : Function4<PagerScope, Int, L0.p_2, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, int: Int, composer: L0.p_2, int2: Int) {
        composer.R(-1688386779)
        // Bits of int2 that describe whether the page index changed.
        val pageBits = (int2 and 0x70) xor 0x30
        // For example, int2 0 gives pageBits 48, so composer.d(int) decides. int2 0x20 gives
        // pageBits 16, but (int2 and 0x30) is 32, so the page counts as changed. int2 0x10 gives
        // pageBits 32 and 0x10, so it does not.
        val pageChanged = pageBits > 32 && composer.d(int) || (int2 and 0x30) == 32
        var objm = composer.G()
        val empty = L0.l_2.a
        if (pageChanged || objm == empty) {
            // int must be a valid index into answers, or get throws IndexOutOfBoundsException.
            objm = answers.get(int)
            composer.b0(objm)
        }
        val bnAnswer = objm as String
        composer.p(false)
        val stateCollectAsState = Wa.a_2.m(state.questionFlow.invoke(bnAnswer), composer)
        if (stateCollectAsState.value.question != null) {
            val padding: Float = Dimens.pagePadding
            val arrangement = j0.n_2.g(padding)
            val modifier = androidx.compose.foundation.layout.b_2.k(
                androidx.compose.foundation.layout.d_2.a, padding, 0.0f, padding, 0.0f, 10
            )
            composer.R(-1688368163)
            val stateChanged = composer.f(stateCollectAsState)
            val changed = composer.h(state) or stateChanged or composer.f(bnAnswer) or composer.f(mode) or
                composer.f(pageInfo) or composer.f(deepLink) or
                (pageBits > 32 && composer.d(int) || (int2 and 0x30) == 32) or composer.f(assetName)
            var objm2 = composer.G()
            if (changed || objm2 == empty) {
                objm2 = LazyColumnBuilder(stateCollectAsState, state, bnAnswer, mode, pageInfo, deepLink, assetName, int)
                composer.b0(objm2)
            }
            @Suppress("UNCHECKED_CAST")
            val question = objm2 as Function1<Any?, Unit>
            composer.p(false)
            Wa.a_2.b(modifier, null, null, false, arrangement, null, null, false, question, composer, 0, 238)
        }
    }
}
