/*
 * Row content for a text button that shows an action's label in the theme's primary color. A
 * non-null description is used as is. When the description is null, the text comes from q1_2.a0
 * called with descriptionId, with 0 passed when that id is also null.
 */
package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.runtime.isTraceInProgress
import app.runtime.traceEventEnd
import app.runtime.traceEventStart
import appbar.AppBarAction
import com.google.android.gms.internal.play_billing.q1_2

/** Label of a text button: the action's description, or its description resource, in the primary color. */
class TextButtonLabel(
    private val action: AppBarAction,
    private val variant: Int
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skipping happens only when bit 0 of changed is clear, bit 4 is set and the composer can
        // skip. For example, 16 may skip, while 17 and 0 always recompose.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The group key depends on variant, so each variant keeps its own slot group around
            // the optional lookup.
            val groupKey = when (variant) {
                0 -> 469816025
                else -> -227875736
            }
            composer.startReplaceGroup(groupKey)
            var description = action.description
            if (description == null) {
                description = q1_2.a0(action.descriptionId ?: 0, composer, 0)
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventStart("androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)")
            }
            val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Text(
                description, null, colorScheme.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131066
            )
        }
    }
}
