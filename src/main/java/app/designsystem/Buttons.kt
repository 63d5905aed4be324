/*
 * Wraps Material 3's button composables, so screens take the app's defaults from one place. Every
 * wrapper passes its arguments on unchanged and only fills in default colors from ButtonDefaults
 * or IconButtonDefaults. These defaults are read at composition, so they follow the current
 * MaterialTheme. NiaButton just calls AppButton with the same arguments in the same order. Content
 * lambdas run in a RowScope, so callers can place an icon and a label side by side with weights or
 * spacers.
 */
package app.designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's filled button. */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)

/** The app's filled button with its own content padding. */
@Composable
fun AppPaddedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = Button(
    onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, contentPadding = contentPadding,
    content = content,
)

/** The app's outlined button, for the second choice beside an [AppButton]. */
@Composable
fun AppSecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    content: @Composable RowScope.() -> Unit,
) = OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)

/** The app's text button. */
@Composable
fun AppTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) = TextButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, content = content)

/** The app's icon button: [imageVector] tinted with [tint]. */
@Composable
fun AppIconButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    enabled: Boolean = true,
    tint: Color = LocalContentColor.current,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
) = IconButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
    // The tint default is read where AppIconButton is called, before IconButton provides its own
    // content color. So the icon keeps the surrounding content color, even when enabled is false,
    // unless a tint is passed. A null contentDescription leaves the icon without a spoken label.
    Icon(imageVector = imageVector, contentDescription = contentDescription, tint = tint)
}

/** The filled button under the name some screens use. */
@Composable
fun NiaButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) = AppButton(onClick, modifier, enabled, colors, content)
