/*
 * Two chart hooks that take a measure context and insets; both bodies are empty, so calls change
 * nothing.
 */
package app.ui2

import app.chart.ChartHorizontalDimensions
import app.chart.ChartMeasureContext
import app.insets.ChartInsets

fun applyWindowInsets(context: ChartMeasureContext, insets: ChartInsets) {
}

fun applyHorizontalInsets(
    context: ChartMeasureContext,
    horizontalDimensions: ChartHorizontalDimensions,
    insets: ChartInsets
) {
}
