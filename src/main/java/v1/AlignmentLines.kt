/*
 * c_2.a is Compose's first-baseline line, the baseline of a layout's first line of text.
 */
package v1

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine

/** androidx.compose.ui.layout's alignment lines under their shrunk names. */
typealias t_2 = HorizontalAlignmentLine

object c_2 {
    /** FirstBaseline */
    @JvmField
    val a: HorizontalAlignmentLine = FirstBaseline
}
