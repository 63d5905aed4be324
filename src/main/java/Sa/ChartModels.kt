package Sa

/** vico's chart model under its shrunk name. */
typealias a_2 = com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel

/** vico's column layer model under its shrunk name. */
typealias w_2 = com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel

/** vico's layer model entry under its shrunk name. */
typealias t_2 = com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerModel.Entry
