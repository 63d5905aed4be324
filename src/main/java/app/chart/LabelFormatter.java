/*
 * Turns an axis value into label text for a given chart context and axis position.
 */
package app.chart;

import chartaxis.AxisPosition;
import chartcontext.ChartContext;

public interface LabelFormatter {
    String format(ChartContext context, double value, AxisPosition position);
}
