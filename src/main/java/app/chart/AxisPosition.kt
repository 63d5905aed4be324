/*
 * Defines the axis positions and the contract between a chart and the decorations or markers drawn
 * on it.
 */
package app.chart

/** Where an axis stands on the chart. */
enum class AxisPosition { START, TOP, END, BOTTOM }

/** Something drawn on a chart (a decoration or marker) that its host keeps in [ChartHost.items]. */
interface ChartItem

/** A chart that holds the items drawn on it. */
interface ChartHost {
    val items: MutableList<ChartItem>
}
