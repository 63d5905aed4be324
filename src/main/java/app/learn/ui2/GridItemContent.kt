/*
 * Renders one lazy-grid cell by index, which arrives as p2. Kind 0 reads a StateItem row, while
 * kind 1 reads a question and a progress entry from two lists indexed by the same position. Both
 * paths first fold the index's changed state into the Compose flags and skip when nothing changed.
 * Values remembered inside replace groups are rebuilt only when their inputs change.
 */
package app.learn.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.clicks.IndexCallback
import app.labels.categoryLabel
import app.labels.testLabel
import app.learn.ui.CategoryCard
import app.model.CategoryHl
import app.model.FusedCategory
import app.model.QuestionProgress
import app.model.SelectionState
import app.model.StateItem
import app.model.TestQuestion
import app.state.collectValue
import app.widgets.IndexedChip
import kotlinx.coroutines.flow.StateFlow

/**
 * Item content for the learn grid. Kind 0 renders a [CategoryCard] for a
 * [StateItem]; kind 1 renders an [IndexedChip] for a [TestQuestion] and
 * its [QuestionProgress], labelled from the question title or, when that
 * is empty, from the category looked up through [itemTitle].
 */
class GridItemContent private constructor(
    private val kind: Int,
    private val rows: List<*>,
    private val extra: Any,
    private val itemTitle: ((Any?) -> Any?)?,
    private val onChange: (Any?) -> Any?
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    /**
     * The kind 0 constructor stores onAction in extra, which is later cast to Function0 for the
     * card.
     */
    constructor(
        rows: List<*>,
        itemTitle: (Any?) -> Any?,
        onChange: (Any?) -> Any?,
        onAction: () -> Any?
    ) : this(0, rows, onAction, itemTitle, onChange)

    /**
     * The kind 1 constructor requires progress to have an entry for every question index; a
     * shorter list throws when that index is rendered.
     */
    constructor(
        questions: ArrayList<*>,
        progress: ArrayList<*>,
        itemTitle: ((Any?) -> Any?)?,
        onChange: (Any?) -> Any?
    ) : this(1, questions, progress, itemTitle, onChange)

    override fun invoke(p1: LazyGridItemScope, p2: Int, p3: Composer, p4: Int): Unit {
        if (kind == 0) {
            // If the caller has not set the index's changed bits (mask 0x30), p2 is compared here:
            // 32 marks it changed and 16 marks it unchanged.
            val flags = if ((p4 and 0x30) == 0) p4 or (if (p3.changed(p2)) 32 else 16) else p4
            // The cell skips only when bits 0x10 and 0x80 are set, bit 0x01 is clear and the
            // composer is skipping. For example, flags 0x90 skip, while 0xA0 from a changed index
            // recomposes because 0xA0 and 0x91 give 0x80.
            if ((flags and 0x91) == 144 && p3.skipping) {
                p3.skipToGroupEnd()
            } else {
                val row = rows[p2] as StateItem
                val category = row.value as FusedCategory
                val state = row.state
                val highlight = category.category
                val modifier = Modifier.fillMaxWidth()
                p3.startReplaceGroup(-1428194368)
                val stateChanged = p3.changed(state)
                var selected = p3.rememberedValue()
                // The selected flag is recomputed on first composition, when nothing is remembered
                // yet, and whenever the row's state changes.
                if (stateChanged || selected == Composer.Empty) {
                    selected = state == SelectionState.SELECTED
                    p3.updateRememberedValue(selected)
                }
                val isSelected = selected as Boolean
                p3.endReplaceGroup()
                CategoryCard(
                    highlight,
                    category.statistic,
                    modifier,
                    0.0f,
                    isSelected,
                    false,
                    false,
                    0.0f,
                    itemTitle,
                    onChange,
                    extra as Function0<*>,
                    p3,
                    384,
                    0,
                    232
                )
            }
        } else {
            var flags = p4
            if ((flags and 0x30) == 0) {
                flags = flags or if (p3.changed(p2)) 32 else 16
            }
            if ((flags and 0x91) == 144 && p3.skipping) {
                p3.skipToGroupEnd()
            } else {
                val question = (rows as ArrayList<*>)[p2] as TestQuestion
                val progress = (extra as ArrayList<*>)[p2] as QuestionProgress
                p3.startReplaceGroup(-1863307659)
                val title = question.info.title
                val label: String
                // A non-empty title wins. Otherwise the category label is used when the lookup
                // exists and yields a non-null value, and testLabel is the fallback in every other
                // case.
                if (title != null && title.length != 0) {
                    label = testLabel(question)
                } else {
                    val lookup = itemTitle
                    if (lookup != null) {
                        // The lookup must return a StateFlow for the category id, and its value
                        // read through collectValue must be a CategoryHl or null.
                        val value = collectValue(lookup(question.info.categoryId) as StateFlow<*>, p3).value as CategoryHl?
                        label = if (value != null) categoryLabel(value) else testLabel(question)
                    } else {
                        label = testLabel(question)
                    }
                }
                p3.endReplaceGroup()
                // Only an explicit true counts as correct, so both false and null give status -1.
                val status = if (progress.correct == true) 1 else -1
                p3.startReplaceGroup(-1863287955)
                val onClick = onChange
                // The callback is rebuilt when onChange changes or when the index bits read 32
                // (changed), so the chip's index stays current. For example, flags 0x20 always
                // rebuild it.
                val invalid = p3.changed(onClick) or ((flags and 0x70) == 32)
                var callback = p3.rememberedValue()
                if (invalid || callback == Composer.Empty) {
                    callback = IndexCallback(p2, onClick)
                    p3.updateRememberedValue(callback)
                }
                val action = callback as Function0<*>
                p3.endReplaceGroup()
                // The last flags argument shifts the index's changed bits (0x70) left by 6 into
                // 0x1c00, the slot of the fourth parameter, which is the index passed here.
                IndexedChip(
                    null,
                    label,
                    status,
                    p2,
                    0.0f,
                    false,
                    0.0f,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    action,
                    null,
                    p3,
                    flags shl 6 and 0x1c00,
                    0
                )
            }
        }
    }
}
