/*
 * Draws one teacher card inside a lazy staggered grid. It checks whether the item scope or the
 * index has changed, and skips the item when Compose allows. For each item it remembers a
 * QueryCallbackAction that is rebuilt only when one of its three inputs changes. Clicking the card
 * invokes onItemSelected with teacherQuery and then onQueryChanged with the clicked value.
 */
package app.teacher.ui

import runtime.*
import components.TeacherCards
import app.model.Teacher
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

class StaggeredGridItemContent(
    val items: List<Teacher>,
    val onItemSelected: Function1<String, Unit>,
    val teacherQuery: String,
    val onQueryChanged: Function1<String, Unit>
) : Function4<LazyStaggeredGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyStaggeredGridItemScope,
        index: Int,
        p2: Composer,
        itemsIndexed: Int
    ) {
        var itemsIndexed = itemsIndexed
        // If the caller has not set the 0x6 bits, the scope is compared here: 0x4 means changed
        // and 0x2 means same.
        if ((itemsIndexed and 0x6) == 0) {
            itemsIndexed = itemsIndexed or if (p2.changed(items)) 0x4 else 0x2
        }
        // The index bits work the same way: 0x20 means changed and 0x10 means same.
        if ((itemsIndexed and 0x30) == 0) {
            itemsIndexed = itemsIndexed or if (p2.changedInt(index)) 0x20 else 0x10
        }
        // The item is skipped only when the masked bits are exactly 0x92 and the composer is
        // skipping. For example, a caller value of 0x80 with nothing changed becomes 0x92 and
        // skips. A caller value of 0 becomes 0x12 and still recomposes.
        if ((itemsIndexed and 0x93) != 0x92 || !p2.isSkipping()) {
            if (ComposeUtils.isTraceInProgress()) {
                ComposeUtils.traceEventStart("androidx.compose.foundation.lazy.staggeredgrid.items.<anonymous> (LazyStaggeredGridDsl.kt:345)")
            }
            // Throws if index is outside items.
            val teacher = this.items.get(index)
            p2.startReplaceGroup(-1663945731)
            p2.startReplaceGroup(-1300598705)

            val onQuerySubmitted = onItemSelected
            val query = teacherQuery
            val onQueryChanged = onQueryChanged
            // The non-short-circuit or makes every changed() call run, so each input's slot is
            // recorded.
            val tmp = p2.changed(onQuerySubmitted) or
                p2.changed(query) or
                p2.changed(onQueryChanged)
            var query1 = p2.rememberedValue()
            // The remembered callback is reused unless an input changed or nothing has been stored
            // yet, so TeacherCard receives the same instance across recompositions.
            if (tmp || query1 === ComposerEmpty.EMPTY) {
                query1 = QueryCallbackAction(
                    onQuerySubmitted = onQuerySubmitted,
                    query = query,
                    onQueryChanged = onQueryChanged
                )
                p2.updateRememberedValue(query1)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = query1 as Function1<String, Unit>
            // Closes the inner replace group. The second endGroup below closes the outer group, in
            // reverse order of opening.
            p2.endGroup(false)
            TeacherCards.TeacherCard(teacher, null, onClick, null, p2, 0)
            p2.endGroup(false)
            if (ComposeUtils.isTraceInProgress()) {
                ComposeUtils.traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
