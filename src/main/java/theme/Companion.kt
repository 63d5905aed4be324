package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.appColors

/** The theme's color sets, as the progress indicators read them. */
object Companion {
    /** The colors of a statistic's bar segments: failed, bad, good, perfect and correct. */
    @Composable
    fun statisticColors(): Array<Color> = appColors().let { arrayOf(it.failed, it.bad, it.good, it.perfect, it.positive) }
}
