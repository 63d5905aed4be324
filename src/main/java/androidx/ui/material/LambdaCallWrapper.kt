/*
 * Captures every argument of a ContentBlock.render call so that the call can be replayed later as
 * a (Composer, Int) function. Each replay renders again with the captured slots, colors, shape,
 * elevation and flags.
 */
package androidx.ui.material

import runtime.ComposeUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composer

class LambdaCallWrapper(
    val content: ComposableLambda,
    val decoration: Modifier,
    val leadingSlot: Function2<*, *, Unit>?,
    val headerSlot: Function2<*, *, Unit>?,
    val bodySlot: Function2<*, *, Unit>?,
    val outline: Shape,
    val background: Long,
    val elevation: Float,
    val primaryTint: Long,
    val secondaryTint: Long,
    val headerTint: Long,
    val bodyTint: Long,
    val changed: Int,
    val changedDefault: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is set on the stored changed flags before they are updated. The changedFlags
        // argument passed to invoke is ignored, so every replay uses the captured flags.
        val mergedChanged = ComposeUtils.updateChangedFlags(changed or 1)
        val mergedDefault = ComposeUtils.updateChangedFlags(changedDefault)

        ContentBlock.render(
            content, decoration, leadingSlot, headerSlot, bodySlot, outline,
            background, elevation, primaryTint, secondaryTint, headerTint, bodyTint,
            composer, mergedChanged, mergedDefault
        )
    }
}
