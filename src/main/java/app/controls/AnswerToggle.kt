/*
 * Picks the answer control by multiple; both branches get the same checked state, enabled flag and
 * callback.
 */
package app.controls

import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable

/** An answer's box: a check box where several answers may be right ([multiple]), else a radio button. */
@Composable
fun AnswerToggle(multiple: Boolean, enabled: Boolean, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // RadioButton reports only a click, so the callback gets the inverted state, as a Checkbox
    // passes it; a tap on a selected radio button therefore reports false.
    if (multiple) Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    else RadioButton(selected = checked, onClick = { onCheckedChange(!checked) }, enabled = enabled)
}
