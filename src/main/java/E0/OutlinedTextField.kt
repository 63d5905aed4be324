/*
 * Exposes material3's outlined text field, its default colors and a colors copy as static
 * functions. The field wrapper reads a default mask whose bit i stands for argument i. It
 * substitutes the library default for each set bit, and for most null values. It then builds the
 * real composable in a lambda handed to L0.compose together with the caller's Composer. The copy
 * passes all forty-three colors by position, so the order of its parameters must match the order
 * copy declares them in. Otherwise colors are silently swapped, for example focused and unfocused
 * text.
 */
@file:Suppress("UNCHECKED_CAST")

package E0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// material3's outlined text field under its shrunk names, handed on as E0's Material.kt does.

/** OutlinedTextFieldDefaults */
object O3_2 {
    /**
     * A static handle on the defaults object so Java callers can reach its members.
     */
    @JvmField
    val a: OutlinedTextFieldDefaults = OutlinedTextFieldDefaults

    /** The outlined text field's default colors (of the theme's [colorScheme]). */
    @JvmStatic
    fun d(colorScheme: ColorScheme, composer: Composer, changed: Int): TextFieldColors {
        // colors() reads the color scheme through the composer, so the result depends on the
        // MaterialTheme that encloses the current composition.
        val colors: @Composable () -> TextFieldColors = { OutlinedTextFieldDefaults.colors() }
        // The composable lambda is called as a plain function of the Composer and a zero mask,
        // which runs it inside the current composition.
        return (colors as (Composer, Int) -> TextFieldColors).invoke(composer, 0)
    }
}

/** TextFieldColors.copy: an unspecified color keeps the one these colors hold. */
fun TextFieldColors.a(
    focusedTextColor: Color, unfocusedTextColor: Color, disabledTextColor: Color, errorTextColor: Color,
    focusedContainerColor: Color, unfocusedContainerColor: Color, disabledContainerColor: Color,
    errorContainerColor: Color, cursorColor: Color, errorCursorColor: Color, selectionColors: TextSelectionColors?,
    focusedIndicatorColor: Color, unfocusedIndicatorColor: Color, disabledIndicatorColor: Color,
    errorIndicatorColor: Color, focusedLeadingIconColor: Color, unfocusedLeadingIconColor: Color,
    disabledLeadingIconColor: Color, errorLeadingIconColor: Color, focusedTrailingIconColor: Color,
    unfocusedTrailingIconColor: Color, disabledTrailingIconColor: Color, errorTrailingIconColor: Color,
    focusedLabelColor: Color, unfocusedLabelColor: Color, disabledLabelColor: Color, errorLabelColor: Color,
    focusedPlaceholderColor: Color, unfocusedPlaceholderColor: Color, disabledPlaceholderColor: Color,
    errorPlaceholderColor: Color, focusedSupportingTextColor: Color, unfocusedSupportingTextColor: Color,
    disabledSupportingTextColor: Color, errorSupportingTextColor: Color, focusedPrefixColor: Color,
    unfocusedPrefixColor: Color, disabledPrefixColor: Color, errorPrefixColor: Color, focusedSuffixColor: Color,
    unfocusedSuffixColor: Color, disabledSuffixColor: Color, errorSuffixColor: Color,
): TextFieldColors = copy(
    focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor, focusedContainerColor,
    unfocusedContainerColor, disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor,
    selectionColors, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor,
    focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor,
    focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor,
    focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor, focusedPlaceholderColor,
    unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor, focusedSupportingTextColor,
    unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor, focusedPrefixColor,
    unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor, focusedSuffixColor, unfocusedSuffixColor,
    disabledSuffixColor, errorSuffixColor,
)

/** OutlinedTextField */
object V3_2 {
    // Same test as in E0's Material.kt: a set bit index means the argument at that position takes
    // its default. Value is at 0 and onValueChange at 1, and neither has a default.
    private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

    // Positions are fixed: bit 2 is the modifier and bit 22 the colors. A mask of (1 shl 6) or (1
    // shl 13) hides the label and clears the error state, whatever was passed.
    @JvmStatic
    fun b(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, prefix: Function2<*, *, *>?,
        suffix: Function2<*, *, *>?, supportingText: Function2<*, *, *>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = L0.compose(composer) {
        // A set bit discards even a non-null lambda, so bit 8 removes the leading icon; otherwise
        // the lambda, or its null, is passed through as a composable slot.
        fun slot(index: Int, content: Function2<*, *, *>?) =
            if (default.isDefault(index)) null else content as (@Composable () -> Unit)?
        val isSingleLine = if (default.isDefault(17)) false else singleLine
        // A null style, transformation, keyboard options, actions, shape or colors falls back to
        // the library default even when its bit is clear. A null interaction source is passed
        // through as is.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            enabled = if (default.isDefault(3)) true else enabled,
            readOnly = if (default.isDefault(4)) false else readOnly,
            textStyle = if (default.isDefault(5)) LocalTextStyle.current else textStyle ?: LocalTextStyle.current,
            label = slot(6, label),
            placeholder = slot(7, placeholder),
            leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon),
            prefix = slot(10, prefix),
            suffix = slot(11, suffix),
            supportingText = slot(12, supportingText),
            isError = if (default.isDefault(13)) false else isError,
            visualTransformation = if (default.isDefault(14)) VisualTransformation.None else visualTransformation ?: VisualTransformation.None,
            keyboardOptions = if (default.isDefault(15)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = if (default.isDefault(16)) KeyboardActions.Default else keyboardActions ?: KeyboardActions.Default,
            singleLine = isSingleLine,
            maxLines = if (default.isDefault(18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (default.isDefault(19)) 1 else minLines,
            interactionSource = if (default.isDefault(20)) null else interactionSource,
            shape = if (default.isDefault(21)) OutlinedTextFieldDefaults.shape else shape ?: OutlinedTextFieldDefaults.shape,
            colors = if (default.isDefault(22)) OutlinedTextFieldDefaults.colors() else colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }
}
