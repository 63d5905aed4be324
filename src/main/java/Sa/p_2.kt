package Sa

/** vico's value formatter under its shrunk name. */
typealias p_2 = com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
