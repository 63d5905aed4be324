/*
 * Formats an axis value into a label and throws IllegalStateException when the underlying
 * formatter returns an empty string.
 */
package app.ui2

internal fun Sa.p_2.formatLabel(context: Qa.i_2, d: Double, axisPosition: Ra.e_2?): CharSequence {
    val s = a(context, d, axisPosition)
    if (s.length > 0) return s
    throw IllegalStateException("`CartesianValueFormatter.format` returned an empty string. Use `HorizontalAxis.ItemPlacer` and `VerticalAxis.ItemPlacer`, not empty strings, to control which x and y values are labeled.")
}
