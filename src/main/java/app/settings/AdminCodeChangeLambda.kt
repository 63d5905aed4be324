/*
 * Handles input in the admin code field: it caps the length, stores the typed text and reports
 * true on an exact match.
 */
package app.settings

import androidx.compose.runtime.MutableState

/**
 * The admin code field's change handler: the field takes at most [length] characters (the
 * length of [adminCode]) into [codeState]; once the typed text is the admin code,
 * [onValueChange] is told so (true).
 */
class AdminCodeChangeLambda(
    private val length: Int,
    private val codeState: MutableState<Any?>,
    private val adminCode: String,
    private val onValueChange: Function1<*, *>,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        // Overlong input is dropped whole and the previous text stays, so pasting 10 characters
        // into a 6-character limit changes nothing.
        if (text.length > length) return
        codeState.value = text
        // Only a full match calls back; a wrong code never reports false.
        if (text == adminCode) (onValueChange as (Boolean) -> Unit)(true)
    }
}
