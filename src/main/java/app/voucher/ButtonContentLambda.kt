/*
 * Supplies button row content in one of two variants, chosen by type. Type 0 shows the plain
 * button text. Any other value shows an arrow icon followed by the delete title, both tinted
 * onSurface.
 */
package app.voucher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.design.Spacing
import app.icons.ArrowBackIcons

class ButtonContentLambda(
    private val type: Int,
) {

    /**
     * Two shared instances cover both variants, so callers need not pass raw type numbers.
     */
    companion object {
        val TEXT_CONTENT = ButtonContentLambda(0)
        val ICON_TEXT_CONTENT = ButtonContentLambda(1)
    }

    @Composable operator fun invoke(rowScope: RowScope): Unit =
        when (type) {
            0 -> {
                Text(text = stringResource(R.string.button_text))
            }
            else -> {
                // Icon followed by its label
                val deleteTitle = stringResource(R.string.delete_title)
                // The icon's content description reuses the same string as the visible label.
                Icon(imageVector = ArrowBackIcons.ArrowBack, contentDescription = deleteTitle,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
                // The start padding of Spacing.itemGap sets the gap between the icon and the text.
                Text(text = stringResource(R.string.delete_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.padding(start = Spacing.itemGap))
            }
        }

}
