/*
 * Lays out a bar-style row in which optional action and dismiss buttons sit at the right end and a
 * required text child fills the width left of them. measure sizes the buttons first with the
 * incoming constraints and derives the text width from what they leave. It then picks a one-line
 * or two-line height from the text's baselines and hands every position to BarPlacement. Each
 * intrinsic size query delegates to IntrinsicDefaults with this policy.
 */
package androidx.ui.material

import layout.Baselines
import layout.LayoutPolicy
import textfield.IntrinsicDefaults
import tokens.ItemHeights
import units.ConstraintMath
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult

class DialogMeasurePolicy : LayoutPolicy {

    override fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int {
        return IntrinsicDefaults.minWidthOf(this, scope, measurables, span)
    }

    override fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int {
        return IntrinsicDefaults.minHeightOf(this, scope, measurables, span)
    }

    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int {
        return IntrinsicDefaults.maxWidthOf(this, scope, measurables, span)
    }

    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {

        // Despite its name this is the row width: the smaller of the max width constraint and the
        // container's max width, e.g. min(400, 344) = 344 px. It is also the width reported to
        // layout below.
        val maxRowHeight = Math.min(
            ConstraintMath.maxWidth(constraints),
            scope.roundToPx(BarDimensions.containerMaxWidth)
        )

        // Action and dismiss are optional and are measured with the unmodified constraints; a
        // missing one counts as 0 wide and 0 high from here on.
        val actionPlaceable = measurables
            .firstOrNull { androidx.compose.ui.layout.a_2.a(it) == "action" }
            ?.measure(constraints)

        val dismissPlaceable = measurables
            .firstOrNull { androidx.compose.ui.layout.a_2.a(it) == "dismissAction" }
            ?.measure(constraints)

        val actionWidth = actionPlaceable?.width ?: 0
        val actionHeight = actionPlaceable?.height ?: 0

        val dismissWidth = dismissPlaceable?.width ?: 0
        val dismissHeight = dismissPlaceable?.height ?: 0

        // width left for the text next to the buttons
        val leftColRemainingWidth =
            maxRowHeight - actionWidth - dismissWidth -
                (if (dismissWidth == 0) scope.roundToPx(BarDimensions.spacingWithoutDismiss) else 0)

        // Example: row 344, action 88, no dismiss and spacing 12 give 244. The min width
        // constraint wins when it is larger, so the text width never drops below it.
        val leftColBoundWidth = Math.max(
            leftColRemainingWidth,
            ConstraintMath.minWidth(constraints)
        )

        val textMeasureConstraints = ConstraintMath.copy(
            constraints,
            0,
            leftColBoundWidth,
            0,
            0,
            9
        )

        // The text child is required: first throws NoSuchElementException when no child matches
        // "text".
        val textPlaceable = measurables
            .first { androidx.compose.ui.layout.a_2.a(it) == "text" }
            .measure(textMeasureConstraints)

        val firstBaseline =
            textPlaceable[Baselines.first]

        val lastBaseline =
            textPlaceable[Baselines.last]

        val dialogHeight: Int
        val titleBaseline: Int
        val dialogOffsetPx: Int

        // Int.MIN_VALUE marks a missing baseline, so equal first and last baselines, or either one
        // missing, are all treated as one line.
        if (firstBaseline == lastBaseline ||
            firstBaseline == Int.MIN_VALUE ||
            lastBaseline == Int.MIN_VALUE
        ) {

            // single line of text: center it and align the action to its baseline
            dialogHeight = Math.max(
                scope.roundToPx(ItemHeights.singleLine),
                Math.max(actionHeight, dismissHeight)
            )

            // Despite its name this is the text's top offset, which centers it: a 48 px row with
            // 20 px of text gives 14.
            titleBaseline = (dialogHeight - textPlaceable.height) / 2

            val actionBaseline = actionPlaceable?.get(Baselines.first) ?: Int.MIN_VALUE

            // Lines the action's first baseline up with the text's: a text baseline of 15 at
            // offset 14 against an action baseline of 20 gives 9. Without an action baseline the
            // action sits at 0.
            dialogOffsetPx =
                if (actionBaseline != Int.MIN_VALUE)
                    firstBaseline + titleBaseline - actionBaseline
                else 0

        } else {

            // two lines of text
            titleBaseline = scope.roundToPx(BarDimensions.textBaselineOffset) - firstBaseline

            // The offset above puts the text's first baseline at textBaselineOffset; the height
            // exceeds the two-line minimum only when the text plus that offset is taller.
            dialogHeight = Math.max(
                scope.roundToPx(ItemHeights.twoLine),
                textPlaceable.height + titleBaseline
            )

            // With two lines the action is centered vertically instead of being baseline-aligned.
            dialogOffsetPx = if (actionPlaceable != null)
                (dialogHeight - actionHeight) / 2
            else 0
        }

        val finalDismissOffsetPx: Int

        if (dismissPlaceable == null) {
            finalDismissOffsetPx = 0
        } else {
            // The dismiss button is centered vertically in both cases.
            finalDismissOffsetPx = (dialogHeight - dismissHeight) / 2
        }

        // Buttons are packed from the right edge: dismiss ends at the row width and the action
        // ends where dismiss starts, so with no dismiss the action ends at the row edge.
        val dismissX = maxRowHeight - dismissWidth

        return scope.layout(
            maxRowHeight,
            dialogHeight,
            emptyMap(),
            BarPlacement(
                textPlaceable,
                titleBaseline,
                dismissPlaceable,
                dismissX,
                finalDismissOffsetPx,
                actionPlaceable,
                dismissX - actionWidth,
                dialogOffsetPx
            )
        )
    }

    override fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurables: List<*>, span: Int): Int {
        return IntrinsicDefaults.maxHeightOf(this, scope, measurables, span)
    }
}
