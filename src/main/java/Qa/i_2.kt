package Qa

/** vico's measuring context of a cartesian chart under its shrunk name. */
typealias i_2 = com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
