/*
 * Draws a test history as a full-width column chart, 200 dp tall and padded by the card padding.
 * Each value of content becomes one column, coloured by the entry at the same position in items,
 * and threshold is drawn as the pass line. The chart uses these colours rather than the theme's.
 */
package app.test.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.learn.cards.Dimens
import app.vico.column.ColumnChart

/**
 * The test history's column chart: one column per finished test ([content], the share of points
 * each reached, in the colour of its level) and the pass line at [threshold].
 */
@Composable
fun TestProgressChart(content: List<Float>, items: List<Color>, threshold: Float) {
    // The chart needs a column: with no finished test there is none to draw.
    if (content.isEmpty()) return
    // Copying into a new ArrayList gives the chart its own list instead of the caller's.
    ColumnChart(
        content = content,
        columnColors = ArrayList(items),
        modifier = Modifier.fillMaxWidth().height(200.dp).padding(Dimens.padding),
        threshold = threshold,
        useThemeColors = false,
    )
}
