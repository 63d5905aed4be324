/*
 * Calls material3's AlertDialogContent from code that holds the composer and changed flags
 * directly. It takes colours as packed Longs and the tonal elevation as a float, and receives the
 * slot lambdas untyped, casting them back to composable functions.
 */
package androidx.ui.material

import androidx.compose.material3.AlertDialogContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Material3's alert dialog content, called at the composer level. */
@Suppress("UNCHECKED_CAST")
object ContentBlock {
    /**
     * The dialog's buttons, icon, title and text in its shape, colours (packed) and tonal
     * elevation (dp).
     */
    @JvmStatic
    fun render(
        buttons: Any,
        modifier: Modifier,
        icon: Function2<*, *, Unit>?,
        title: Function2<*, *, Unit>?,
        text: Function2<*, *, Unit>?,
        shape: Shape,
        containerColor: Long,
        tonalElevation: Float,
        buttonContentColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        composer: Composer,
        changed: Int,
        changedDefault: Int
    ) {
        // Each Long is turned back into a Color by reading its bits as a ULong, and the float is
        // wrapped as Dp. The composable lambda is then cast to its (Composer, Int) form and called
        // with the caller's composer and changed flags, so it runs inside the current composition.
        val content: @Composable () -> Unit = {
            AlertDialogContent(
                buttons as @Composable () -> Unit,
                modifier,
                icon as (@Composable () -> Unit)?,
                title as (@Composable () -> Unit)?,
                text as (@Composable () -> Unit)?,
                shape,
                Color(containerColor.toULong()),
                Dp(tonalElevation),
                Color(buttonContentColor.toULong()),
                Color(iconContentColor.toULong()),
                Color(titleContentColor.toULong()),
                Color(textContentColor.toULong())
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
