/*
 * Composes one entry for each call, taking the element at the given index of items. Kind 0 casts
 * it to ScoreRank and passes it to rankItem. Any other kind casts it to Rank and passes it to
 * scoreRankItem.
 */
package achievements.ui

import app.model.Rank
import app.model.ScoreRank
import app.ui2.rankItem
import app.ui2.scoreRankItem
import kotlin.jvm.internal.Lambda
import L0.*

class StaggeredItems(val items: List<*>, val kind: Int) : Lambda<Unit>(4), Function4<n0.g_2, Int, L0.p_2, Int, Unit> {
    // An element of the wrong type throws ClassCastException, and an index outside items throws
    // from List.get.
    override fun invoke(scope: n0.g_2, index: Int, composer: L0.p_2, changed: Int) {
        when (kind) {
            0 -> {
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Dirty adds 4 or 2 from composer.f(scope) only when changed and 6 is 0. It then
                // adds 32 or 16 from composer.d(index) only when changed and 0x30 is 0. Example:
                // changed = 128 with both calls false gives 130, then 146; masked with 0x93 that
                // stays 146, so if composer.x() is true only composer.L() runs. Changed = 0 gives
                // 18 and always composes.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.foundation.lazy.staggeredgrid.items.<anonymous> (LazyStaggeredGridDsl.kt:345)")
                    }
                    val item = items[index] as ScoreRank
                    composer.R(-1209779523)
                    rankItem(item, composer, 0)
                    composer.p(false)
                    if (L0.r_2.O()) {
                        L0.r_2.e0()
                    }
                }
            }
            else -> {
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // This branch uses the same dirty rule and skip test as kind 0, and differs only
                // in the element type and the item function it calls.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.x()) {
                    composer.L()
                } else {
                    if (L0.r_2.O()) {
                        L0.r_2.f0("androidx.compose.foundation.lazy.staggeredgrid.items.<anonymous> (LazyStaggeredGridDsl.kt:345)")
                    }
                    val item = items[index] as Rank
                    composer.R(-1428403128)
                    scoreRankItem(item, composer, 0)
                    composer.p(false)
                    if (L0.r_2.O()) {
                        L0.r_2.e0()
                    }
                }
            }
        }
    }
}
