/*
 * Acts either as a LazyListScope builder or as a DrawScope drawing block. The constructor fixes
 * kind and the untyped target that invoke later casts. The label branch reads weekDays.value only
 * when invoked, so the items it emits match the state at that moment.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Лейблы дней недели с отступами (kind 0) или линия-разделитель толщиной dayGap (kind 1)
class WeekDaysContent : Function1<Any?, Unit> {

    val kind: Int
    val target: Any
    val dayGap: Float

    constructor(dayGap: Float, weekDays: MutableState<List<String>>) {
        kind = 0
        target = weekDays
        this.dayGap = dayGap
    }

    constructor(dayGap: Float, brush: Brush) {
        kind = 1
        this.dayGap = dayGap
        target = brush
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val weekDays = target as State<List<String>>
                // For n labels this emits 2n+1 items: one leading spacer, then each label followed
                // by a trailing spacer. For example, three days give spacer, label, spacer, label,
                // spacer, label, spacer.
                for ((idx, day) in weekDays.value.withIndex()) {
                    if (idx == 0) scope.item(content = SpacerItemContent(1, dayGap) as @Composable LazyItemScope.() -> Unit)
                    scope.item(content = LabelItem(day, dayGap) as @Composable LazyItemScope.() -> Unit)
                    scope.item(content = SpacerItemContent(2, dayGap) as @Composable LazyItemScope.() -> Unit)
                }
            }
            else -> with(arg as DrawScope) {
                // dayGap is used as dp for both the stroke width and the offset. With a gap of 2,
                // the line is 2 dp thick, its centre sits 1 dp from the top edge, and it spans the
                // full width.
                val strokeWidth = dayGap.dp.toPx()
                // линия по центру своей толщины
                val start = Offset(0f, dayGap.dp.toPx() / 2)
                val end = Offset(size.width, dayGap.dp.toPx() / 2)
                drawLine(target as Brush, start, end, strokeWidth)
            }
        }
    }
}
