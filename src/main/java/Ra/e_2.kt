package Ra

/** vico's vertical axis position under its shrunk name. */
typealias e_2 = com.patrykandpatrick.vico.core.cartesian.axis.Axis.Position.Vertical
