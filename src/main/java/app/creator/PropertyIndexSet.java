/*
 * Groups a size with offsets, lengths and indexes arrays; the constructor stores the arrays as
 * given, without copying, and checks nothing.
 */
package app.creator;

public final class PropertyIndexSet {
    public final int[] indexes;
    public final int size;
    public final int[] offsets;
    public final int[] lengths;

    public PropertyIndexSet(int size, int[] offsets, int[] lengths, int[] indexes) {
        this.size = size;
        this.offsets = offsets;
        this.lengths = lengths;
        this.indexes = indexes;
    }
}
