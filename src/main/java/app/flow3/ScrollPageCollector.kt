package app.flow3

import L0.f0_2
import L0.i0_2
import Pb.a_2
import n0.A_2
import L0.*
import kotlinx.coroutines.CoroutineScope

class ScrollPageCollector(
    private val source: i0_2,
    private val pager: f0_2<Any?>,
    private val scrollState: A_2
) : suspend (CoroutineScope) -> Unit {

    // Scrolls to the item at the current fraction of the item count
    override suspend fun invoke(scope: CoroutineScope) {
        // A NaN fraction would produce a meaningless index, so no scroll happens until the
        // fraction is a number.
        if (source.e().isNaN()) return
        val page = (pager.value as Number).toInt()
        // Index is the fraction times the page value, e.g. 0.5 with 40 gives 20.
        val index = a_2.B(source.e() * page)
        scrollState.scrollToItem(index)
    }
}
