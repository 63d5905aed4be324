package app.insets

/** vico's chart insets. */
typealias ChartInsets = com.patrykandpatrick.vico.core.common.Insets
