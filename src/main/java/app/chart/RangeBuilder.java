/*
 * A mutable Ranges that gathers per-axis Range entries, overall bounds and a scale. An unset min
 * or max reads as 0.0. RangeSnapshot freezes its current values.
 */
package app.chart;

import app.lambdas.MapUtils;
import chartaxis.AxisPosition;

import java.util.LinkedHashMap;

public final class RangeBuilder implements Ranges {
    public LinkedHashMap entries = new LinkedHashMap();
    public Double max;
    public Double min;
    public double scale;

    public RangeBuilder() {
        this.scale = 1.0d;
    }

    @Override // app.chart.Ranges
    public final double length() {
        // With min unset and max 4, length is 4 − 0 = 4.
        return this.max() - this.min();
    }

    @Override // app.chart.Ranges
    public final double max() {
        final Double max = this.max;
        return (max != null) ? max : 0.0d;
    }

    @Override // app.chart.Ranges
    public final double min() {
        final Double min = this.min;
        return (min != null) ? min : 0.0d;
    }

    @Override // app.chart.Ranges
    public final Range rangeFor(final AxisPosition position) {
        final Range range = (Range) this.entries.get(position);
        // An unknown position falls back to the entry stored under a null key in the same map.
        return (range == null) ? (Range) MapUtils.getValue(null, this.entries) : range;
    }

    @Override // app.chart.Ranges
    public final double scale() {
        return this.scale;
    }

    /**
     * Swaps in a new map rather than clearing the old one, so a RangeSnapshot built earlier keeps
     * its entries.
     */
    public final void reset() {
        this.min = null;
        this.max = null;
        this.entries = new LinkedHashMap();
        this.scale = 1.0d;
    }

    public final void setScale(final double scale) {
        this.scale = scale;
    }
}
