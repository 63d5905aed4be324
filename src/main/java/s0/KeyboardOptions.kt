/*
 * Builds a Compose KeyboardOptions from plain ints, with a bit mask that chooses which arguments
 * fall back to their defaults. Each argument is checked against its own bit before its int is
 * mapped.
 */
package s0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions' constructor under its shrunk name, with the values of its value classes and a
 * mask whose bit i asks for the default of argument i.
 */
fun f0_2(capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int, default: Int): KeyboardOptions {
    // Bit i of default covers argument i: capitalization is 0, autoCorrectEnabled is 1,
    // keyboardType is 2 and imeAction is 3.
    fun isDefault(index: Int) = default and (1 shl index) != 0
    // Example: f0_2(2, true, 7, 3, 5) has mask 0b101, so capitalization and keyboardType become
    // Unspecified, autoCorrectEnabled stays true and imeAction becomes Search.
    return KeyboardOptions(
        capitalization = if (isDefault(0)) KeyboardCapitalization.Unspecified else when (capitalization) {
            0 -> KeyboardCapitalization.None
            1 -> KeyboardCapitalization.Characters
            2 -> KeyboardCapitalization.Words
            3 -> KeyboardCapitalization.Sentences
            else -> KeyboardCapitalization.Unspecified
        },
        autoCorrectEnabled = if (isDefault(1)) null else autoCorrectEnabled,
        keyboardType = if (isDefault(2)) KeyboardType.Unspecified else when (keyboardType) {
            1 -> KeyboardType.Text
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Unspecified
        },
        imeAction = if (isDefault(3)) ImeAction.Unspecified else when (imeAction) {
            0 -> ImeAction.None
            1 -> ImeAction.Default
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Unspecified
        },
    )
}
