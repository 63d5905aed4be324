/*
 * Compares Compose keys by key code, for Java callers.
 */
package app.input

import androidx.compose.ui.input.key.Key

/** Compares Compose keys. */
object Keys {
    @JvmStatic
    fun equal(a: Key, b: Key): Boolean = a == b
}
