package Ya

/** vico's store of a chart's extra values under its shrunk name. */
typealias d_2 = com.patrykandpatrick.vico.core.common.data.ExtraStore
