/*
 * Lets code that passes a Composer call the design-system buttons. Each wrapper turns a bit mask
 * into defaults for the optional arguments, then runs the real composable inside a lambda invoked
 * with that composer. Null modifiers, colours and padding also fall back to defaults, so an absent
 * value and a defaulted one end up the same.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.designsystem.AppButton
import app.designsystem.AppIconButton
import app.designsystem.AppPaddedButton
import app.designsystem.AppSecondaryButton

// The app's buttons (app.designsystem) as composer-level code calls them: the arguments, then the
// composer, the change flags and a mask whose bit i asks for the default of argument i.

private fun compose(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * The bit index is the argument's position. Mask 6 (binary 110) sets bits 1 and 2, so isDefault(1)
 * and isDefault(2) are true and isDefault(3) is false.
 */
private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/**
 * Bit 1 is the modifier, bit 2 enabled and bit 3 colors; defaulted colours are the filled
 * button's.
 */
fun AppButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?, content: Any,
    composer: Composer, changed: Int, default: Int,
) = compose(composer) {
    // content arrives untyped and is cast to a row-scoped composable before being passed on.
    AppButton(
        onClick = onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        enabled = if (default.isDefault(2)) true else enabled,
        colors = if (default.isDefault(3) || colors == null) ButtonDefaults.buttonColors() else colors,
        content = content as @Composable RowScope.() -> Unit,
    )
}

/**
 * Uses the same mask as AppButton, but defaulted colours are the outlined button's.
 */
fun AppSecondaryButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: ButtonColors?, content: Any,
    composer: Composer, changed: Int, default: Int,
) = compose(composer) {
    AppSecondaryButton(
        onClick = onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        enabled = if (default.isDefault(2)) true else enabled,
        colors = if (default.isDefault(3) || colors == null) ButtonDefaults.outlinedButtonColors() else colors,
        content = content as @Composable RowScope.() -> Unit,
    )
}

/**
 * contentPadding takes bit 3 and moves colors to bit 4; a defaulted padding is Material's standard
 * button padding.
 */
fun AppPaddedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?, colors: ButtonColors?,
    content: Any?, composer: Composer, changed: Int, default: Int,
) = compose(composer) {
    AppPaddedButton(
        onClick = onClick,
        modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
        enabled = if (default.isDefault(2)) true else enabled,
        contentPadding = if (default.isDefault(3) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
        colors = if (default.isDefault(4) || colors == null) ButtonDefaults.buttonColors() else colors,
        content = content as @Composable RowScope.() -> Unit,
    )
}

/**
 * imageVector holds position 1, so the optional arguments start at bit 2. When bit 5 is set the
 * tint is the ambient content colour; otherwise the Long is read as a packed Color value.
 */
fun AppIconButton(
    onClick: () -> Unit, imageVector: ImageVector, modifier: Modifier?, contentDescription: String?, enabled: Boolean,
    tint: Long, colors: IconButtonColors?, composer: Composer, changed: Int, default: Int,
) = compose(composer) {
    AppIconButton(
        onClick = onClick,
        imageVector = imageVector,
        modifier = if (default.isDefault(2)) Modifier else modifier ?: Modifier,
        contentDescription = if (default.isDefault(3)) null else contentDescription,
        enabled = if (default.isDefault(4)) true else enabled,
        tint = if (default.isDefault(5)) LocalContentColor.current else Color(tint.toULong()),
        colors = if (default.isDefault(6) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
    )
}
