package app.chart

/** vico's measuring context of a cartesian chart, under the name the chart helpers use. */
typealias ChartMeasureContext = com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext

/** vico's horizontal dimensions of a chart's layers. */
typealias ChartHorizontalDimensions = com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerDimensions
