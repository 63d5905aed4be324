/*
 * Keeps text edits up to maxLength and tells onMatch whether the stored text equals expectedText.
 */
package app.dialog

import androidx.compose.runtime.MutableState

class TextLimitListener(
    private val maxLength: Int,
    private val textState: MutableState<String>,
    private val expectedText: String,
    private val onMatch: ((Boolean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= maxLength) textState.value = it
        val matches = textState.value == expectedText
        // Reports false only when a non-matching input is exactly 4 characters long, such as
        // "1234" against "1235".
        if (matches) onMatch?.invoke(true)
        else if (it.length == 4) onMatch?.invoke(false)
    }
}
