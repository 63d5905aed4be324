/*
 * Gives an axis what it reads while measuring: the chart model with its stored extras, and a value
 * range for each axis position.
 */
package app.chartcontext

import app.chart.AxisPosition

/** What a chart's axis reads while it measures: the chart model and the value ranges. */
interface ChartContext {
    fun model(): ChartModel

    fun ranges(): ChartRanges
}

/** The chart model: [extras] holds the values stored with it. */
interface ChartModel {
    val extras: Any?
}

/** The chart's value ranges, one per axis position. */
interface ChartRanges {
    fun forPosition(position: AxisPosition): AxisRange
}

/** One axis' value range. */
interface AxisRange {
    fun minValue(): Double

    fun maxValue(): Double

    /**
     * For a range from 10 to 50, the length is 40.
     */
    fun length(): Double = maxValue() - minValue()
}
