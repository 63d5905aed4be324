/*
 * Renders a button label. When the flag is true, it shows the busy text followed by a small
 * spinner drawn in the button's disabled colours; otherwise it shows the action label.
 */
package app.voucher

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.design.Spacing

class ButtonLabelContent(private val _onEditClick: Boolean) {

    @Composable operator fun invoke(rowScope: RowScope) {
        // The flag alone picks the branch; nothing else is read to decide.
        if (_onEditClick) {
            // Label followed by a small progress indicator
            val label = stringResource(R.string.busy_label)
            Text(
                text = label,
                modifier = Modifier.padding(end = Spacing.itemGap),
            )
            // alignByBaseline comes from the caller's RowScope and lines the 18dp spinner up with
            // the text's baseline. Its colour and track come from the default button colours'
            // disabled content and container values.
            CircularProgressIndicator(
                modifier = with(rowScope) { Modifier.alignByBaseline() }.size(18.dp),
                color = ButtonDefaults.buttonColors().disabledContentColor,
                strokeWidth = 2.dp,
                trackColor = ButtonDefaults.buttonColors().disabledContainerColor,
            )
        } else {
            Text(text = stringResource(R.string.action_label))
        }
    }
}
