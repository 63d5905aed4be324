/*
 * Lets code that holds a Composer call composables directly. Each function wraps one call in a
 * @Composable lambda, casts the lambda to a plain function of a Composer and an Int, and invokes
 * it with the caller's composer. The cast holds because a composable lambda with no parameters of
 * its own takes exactly those two arguments.
 */
package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy

// Compose functions called with an explicit composer, as composer-level code calls them, handed on
// to the composables.

/** The column's measure policy (remembered) for [verticalArrangement] and [horizontalAlignment]. */
@Suppress("UNCHECKED_CAST")
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy {
    // The lambda captures the arrangement and alignment, and the caller's changed mask is passed
    // on unchanged.
    val policy: @Composable () -> MeasurePolicy = {
        androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment)
    }
    return (policy as (Composer, Int) -> MeasurePolicy).invoke(composer, changed)
}

/** ButtonDefaults.textButtonColors() */
@Suppress("UNCHECKED_CAST")
fun ButtonDefaults.textButtonColors(composer: Composer, changed: Int): ButtonColors {
    // With no arguments, this call resolves to ButtonDefaults' own composable, giving the theme's
    // text-button colors, not to this extension.
    val colors: @Composable () -> ButtonColors = { textButtonColors() }
    return (colors as (Composer, Int) -> ButtonColors).invoke(composer, changed)
}

/** material3's TextButton; a null argument (or one whose bit is set in [defaults]) takes its default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    shape: Shape?,
    colors: ButtonColors?,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Bit 4 of defaults means enabled was left at its default, true. Null shape, colors and
    // padding take material3's text-button defaults, while null elevation, border and interaction
    // source go through as null. The lambda is then invoked with a changed mask of 0.
    val button: @Composable () -> Unit = {
        androidx.compose.material3.TextButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = if ((defaults and 4) != 0) true else enabled,
            shape = shape ?: ButtonDefaults.textShape,
            colors = colors ?: ButtonDefaults.textButtonColors(),
            elevation = elevation,
            border = border,
            contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
            interactionSource = interactionSource,
            content = T0.asComposable<@Composable RowScope.() -> Unit>(content),
        )
    }
    (button as (Composer, Int) -> Unit).invoke(composer, 0)
}
