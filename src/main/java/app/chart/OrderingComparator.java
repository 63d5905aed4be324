/*
 * A comparator whose kind selects the sort key. Kind 0 compares DoublePoint x values, kind 1
 * compares RankedItem ranks, and any other kind compares IndexedItem indices, each through
 * CollectionUtils.compareValues.
 */
package app.chart;

import app.lambdas.CollectionUtils;
import ordering.IndexedItem;
import ordering.RankedItem;

import java.util.Comparator;

public final class OrderingComparator implements Comparator {
    public final int kind;

    public OrderingComparator(final int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(final Object o, final Object o2) {
        // The casts throw ClassCastException if the elements are not of the type that the kind
        // expects.
        switch (this.kind) {
            case 0: {
                return CollectionUtils.compareValues(((DoublePoint) o).x, ((DoublePoint) o2).x);
            }
            case 1: {
                return CollectionUtils.compareValues(((RankedItem) o).rank, ((RankedItem) o2).rank);
            }
            default: {
                return CollectionUtils.compareValues(((IndexedItem) o).index, ((IndexedItem) o2).index);
            }
        }
    }
}
