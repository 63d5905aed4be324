package app.sections

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A section's header rule with no title, as composer-level code calls it. */
fun SectionHeader(modifier: Modifier, composer: Composer, changed: Int) = L0.compose(composer) { HorizontalDivider(modifier) }
