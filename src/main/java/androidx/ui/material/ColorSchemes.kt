package androidx.ui.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's ColorScheme under the name the navigation's indicator reads it. */
typealias ColorSchemeHolder = ColorScheme

/** LocalColorScheme: what MaterialTheme.colorScheme reads. */
val ColorSchemeLocal: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
