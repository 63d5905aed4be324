/*
 * An immutable pair of long bounds, min and max.
 */
package app.domain;

public final class Bounds {
    public final long min;
    public final long max;

    public Bounds(final long min, final long max) {
        this.min = min;
        this.max = max;
    }
}
