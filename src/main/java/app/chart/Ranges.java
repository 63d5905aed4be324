/*
 * The bounds, length, scale and per-axis range lookup that chart code reads.
 */
package app.chart;

import chartaxis.AxisPosition;

public interface Ranges {
    double length();

    double max();

    double min();

    Range rangeFor(AxisPosition position);

    double scale();
}
