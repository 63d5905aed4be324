/*
 * Builds composable content for a list of app bar actions in one of two forms, chosen by variant.
 * Variant 0 emits a column layout node by hand and walks the state's action list, emitting one
 * button per action. Each action gets either an icon button or a text button with primary-colored
 * content, and the text button's label comes from a TextButtonLabel lambda. Any other variant
 * skips when nothing changed and otherwise delegates to AppBarActions.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.lambda.createComposableLambda
import app.node.setCompositeKeyHash
import app.runtime.currentCompositeKeyHash
import app.runtime.isTraceInProgress
import app.runtime.traceEventEnd
import app.runtime.traceEventStart
import app.runtime.updateNode
import app.topbar.AppBarActions
import app.ui.AppIconButton
import appbar.AppBarActionState
import com.google.android.gms.internal.measurement.S_2

/**
 * Variant 0: a column with one button per action (an icon button when the action
 * has an icon, a text button otherwise). Any other variant: the app bar actions.
 */
class AnimatedTabs(
    private val state: AppBarActionState,
    private val variant: Int
) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val modifier = Modifier
                // Top arrangement with start alignment stacks the buttons downward, each aligned
                // to the start edge.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = currentCompositeKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val materialized = S_2.A(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // A new node is created only while the composer is inserting; on recomposition the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                updateNode(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updateNode(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is written on insertion or when the remembered value differs, so an
                // unchanged hash costs no node update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setHash)
                }
                updateNode(composer, materialized, ComposeUiNode.SetModifier)
                // Distinct group keys around the loop and each branch mean that an action
                // switching between icon and text form replaces its group instead of mismatching
                // slots.
                composer.startReplaceGroup(-1176540745)
                val actions = state.actionsList
                val size = actions.size
                // An empty action list leaves an empty column.
                for (index in 0 until size) {
                    val action = actions[index]
                    val icon = action.icon
                    if (icon != null) {
                        composer.startReplaceGroup(667139538)
                        AppIconButton(action.onClick, icon, null, action.description, false, 0L, null, composer, 0, 116)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(667389708)
                        val defaultColors = ButtonDefaults.textButtonColors(composer, 0)
                        if (isTraceInProgress()) {
                            traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
                        }
                        // The current theme's color scheme is read from the composition local,
                        // wrapped in a trace section only while tracing is active.
                        val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        val primary = colorScheme.primary
                        val disabledContentColor = defaultColors.disabledContentColor
                        // Only the content color is replaced, with the primary color; the
                        // container and disabled colors keep the text button defaults.
                        val colors = defaultColors.copy(
                            defaultColors.containerColor,
                            primary,
                            defaultColors.disabledContainerColor,
                            disabledContentColor
                        )
                        // The label is TextButtonLabel with variant 1, wrapped under a fixed key.
                        val label = createComposableLambda(-1272541704, TextButtonLabel(action, 1), composer)
                        TextButton(action.onClick, null, false, null, colors, null, null, null, null, label, composer, 805306368, 494)
                        composer.endReplaceGroup()
                    }
                }
                composer.endReplaceGroup()
                // Closes the column node opened by startReusableNode.
                composer.endNode()
            }
            else -> {
                // Skipping happens only when bit 0 of changed is clear, bit 4 is set and the
                // composer allows it. For example, 16 gives 16 and may skip, while 17 has bit 0
                // set and always runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppBarActions(state, composer, 0)
                }
            }
        }
    }
}
