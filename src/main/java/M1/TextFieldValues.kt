package M1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Compose's TextFieldValue under its shrunk name. */
typealias C_2 = TextFieldValue

/**
 * TextFieldValue(text, selection) as compiled code builds it: the selection packed in a Long
 * (a TextRange), [defaults] the mask of the arguments left at their defaults (the composition).
 */
fun C_2(text: String, @Suppress("UNUSED_PARAMETER") defaults: Int, selection: Long): TextFieldValue =
    TextFieldValue(text, TextRange(selection))
