/*
 * A placeholder Ranges singleton whose every method throws IllegalStateException. Any read of its
 * bounds, length, scale or per-axis range fails at once rather than yielding a made-up number.
 * Code holding INSTANCE has to swap in a populated Ranges before it calls any method.
 */
package app.chart;

import chartaxis.AxisPosition;

public final class EmptyRanges implements Ranges {
    public static final EmptyRanges INSTANCE = new EmptyRanges();

    @Override // app.chart.Ranges
    public final double length() {
        throw new IllegalStateException("`CartesianRanges.Empty` shouldn’t be used.");
    }

    @Override // app.chart.Ranges
    public final double max() {
        throw new IllegalStateException("`CartesianRanges.Empty` shouldn’t be used.");
    }

    @Override // app.chart.Ranges
    public final double min() {
        throw new IllegalStateException("`CartesianRanges.Empty` shouldn’t be used.");
    }

    @Override // app.chart.Ranges
    public final Range rangeFor(final AxisPosition position) {
        throw new IllegalStateException("`CartesianRanges.Empty` shouldn’t be used.");
    }

    @Override // app.chart.Ranges
    public final double scale() {
        throw new IllegalStateException("`CartesianRanges.Empty` shouldn’t be used.");
    }
}
