/*
 * Wraps Material 3 TextButton for callers that pass the composer, the change flags and the default
 * mask by hand. The file-wide suppression covers the unchecked casts of the lambda and of the
 * content.
 */
@file:Suppress("UNCHECKED_CAST")

package app.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A text button, called with an explicit composer: [content] in a button that calls [onClick].
 * Bit 2 of [defaults] leaves it enabled (the default), else [enabled] says.
 */
fun ActionButton(
    onClick: () -> Any?, modifier: Modifier, enabled: Boolean, colors: Any?, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) {
    // The composable lambda is cast to a function of composer and Int and called with the caller's
    // composer. With defaults 5, for example, 5 and 4 is 4, so the button is enabled whatever
    // enabled says.
    val button: @Composable () -> Unit = {
        TextButton(
            onClick = { onClick() },
            modifier = modifier,
            enabled = defaults and 4 != 0 || enabled,
            content = T0.asComposable<@Composable RowScope.() -> Unit>(content),
        )
    }
    (button as (Composer, Int) -> Unit).invoke(composer, 1)
}
