/*
 * Renders a section header as subtitle text, for callers that pass the composer themselves.
 */
package app.components

import androidx.compose.runtime.Composer
import app.ui2.SubtitleText

/** A section's header, as composer-level code calls it. */
object SectionHeaders {
    @JvmStatic
    fun sectionHeader(text: String, composer: Composer, changed: Int) = L0.compose(composer) { SubtitleText(text) }
}
