/*
 * Reads the size straight from Material3's tokens, so it changes whenever that library does.
 */
package tokens

import androidx.compose.material3.tokens.RadioButtonTokens

/** Material3's radio button size. */
object ControlTokens {
    val size = RadioButtonTokens.IconSize
}
