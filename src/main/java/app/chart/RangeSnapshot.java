/*
 * A read-only Ranges taken from a RangeBuilder. A null min or max becomes 0.0, and scale is copied
 * once. The per-axis map is the builder's own map, held by reference.
 */
package app.chart;

import app.lambdas.MapUtils;
import chartaxis.AxisPosition;

import java.util.LinkedHashMap;

public final class RangeSnapshot implements Ranges {
    public final LinkedHashMap entries;
    public final double min;
    public final double max;
    public final double scale;

    public RangeSnapshot(final RangeBuilder rangeBuilder) {
        // The map is shared with the builder. Entries the builder adds before its next reset also
        // appear here, while a reset gives the builder a new map and leaves this one unchanged.
        this.entries = rangeBuilder.entries;
        final Double min = rangeBuilder.min;
        this.min = ((min != null) ? min : 0.0);
        final Double max = rangeBuilder.max;
        this.max = ((max != null) ? max : 0.0);
        this.scale = rangeBuilder.scale;
    }

    @Override // app.chart.Ranges
    public final double length() {
        return this.max() - this.min();
    }

    @Override // app.chart.Ranges
    public final double max() {
        return this.max;
    }

    @Override // app.chart.Ranges
    public final double min() {
        return this.min;
    }

    @Override // app.chart.Ranges
    public final Range rangeFor(final AxisPosition position) {
        final LinkedHashMap entries = this.entries;
        final Range range = (Range) entries.get(position);
        // An unknown position falls back to the entry under a null key, the same lookup that
        // RangeBuilder uses.
        return (range == null) ? (Range) MapUtils.getValue(null, entries) : range;
    }

    @Override // app.chart.Ranges
    public final double scale() {
        return this.scale;
    }
}
