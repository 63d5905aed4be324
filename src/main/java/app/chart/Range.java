/*
 * A mutable pair of bounds for one axis.
 */
package app.chart;

public final class Range {
    public double min;
    public double max;

    public Range(final double min, final double max) {
        this.min = min;
        this.max = max;
    }

    /**
     * This is max − min, so min 2 and max 5 give 3. The result is negative if min exceeds max.
     */
    public final double length() {
        return this.max - this.min;
    }

    public final double max() {
        return this.max;
    }

    public final double min() {
        return this.min;
    }
}
