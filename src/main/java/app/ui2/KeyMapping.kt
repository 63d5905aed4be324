/*
 * Wraps a raw Android key code in a Compose Key value.
 */
package app.ui2

import androidx.compose.ui.input.key.Key

/** The Compose key of an Android key code. */
object KeyMapping {
    @JvmStatic
    fun keyOf(keyCode: Int): Key = Key(keyCode)
}
