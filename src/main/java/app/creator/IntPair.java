/*
 * Holds two final ints; the constructor takes low before high.
 */
package app.creator;

public final class IntPair {
    public final int high;
    public final int low;

    public IntPair(int low, int high) {
        this.low = low;
        this.high = high;
    }
}
