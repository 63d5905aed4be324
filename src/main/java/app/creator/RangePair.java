/*
 * Holds min and max as final ints; min <= max is not checked.
 */
package app.creator;

public final class RangePair {
    public final int max;
    public final int min;

    public RangePair(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
