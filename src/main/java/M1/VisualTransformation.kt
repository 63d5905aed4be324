/*
 * Aliases the text field's visual transformation and exposes None as a static field for Java
 * callers.
 */
package M1

import androidx.compose.ui.text.input.VisualTransformation

// The text field's visual transformations under their shrunk names.
typealias L_2 = VisualTransformation

/** VisualTransformation's companion: b is None, the text as typed. */
object K_2 {
    @JvmField
    val b: VisualTransformation = VisualTransformation.None
}
