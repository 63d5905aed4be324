package app.designsystem.button

import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui2.IconTextButtons

/** The icon-and-text button (app.ui2.IconTextButtons) in the design system, with [content] in its slot. */
@Composable
fun IconTextButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable () -> Unit,
) = IconTextButtons.IconTextButton(icon, text, onClick, modifier, containerColor, contentColor, false, content)
