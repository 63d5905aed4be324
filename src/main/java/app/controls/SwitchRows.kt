/*
 * Lays out a settings row for callers that pass the composer, the change flags and the default
 * mask themselves: an optional leading icon, a title over a summary, and a trailing switch. The
 * text column and the switch have separate callbacks. Each callback receives the proposed new
 * checked state, not the current one.
 */
@file:Suppress("UNCHECKED_CAST")

package app.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A row with a title, a summary and a switch, as composer-level code calls it. */
object SwitchRows {
    /**
     * [onClick] runs on a tap of the row's text, [onCheckedChange] when the switch flips; the
     * mask's bit 2 asks for no icon.
     */
    @JvmStatic
    fun switchRow(
        title: String, modifier: Modifier?, icon: Function2<*, *, *>?, titleColor: Color, summaryColor: Color,
        checked: Boolean, enabled: Boolean, summary: String, onClick: Function1<*, *>,
        onCheckedChange: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = L0.compose(composer) {
        // A null modifier falls back to the plain Modifier, and the row always fills the available
        // width.
        Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The icon is drawn only while default and 4 is 0 and icon is not null; default 4
            // hides it, and default 0 or 3 shows it.
            if (default and 4 == 0) (icon as (@androidx.compose.runtime.Composable () -> Unit)?)?.invoke()
            // weight(1f) gives the text column the width the icon and switch leave. A tap passes
            // the inverted checked value to onClick, and the row's text stops taking taps while
            // enabled is false.
            Column(Modifier.weight(1f).clickable(enabled = enabled) { (onClick as (Boolean) -> Unit)(!checked) }) {
                Text(title, color = titleColor)
                Text(summary, color = summaryColor)
            }
            // The switch reports its own flips to onCheckedChange and is disabled along with the
            // text tap.
            Switch(checked, onCheckedChange as (Boolean) -> Unit, enabled = enabled)
        }
    }
}
