/*
 * Collects rows of chart points, each built by pairing the values of one collection with their
 * positions.
 */
package app.chart;

import app.lambdas.CollectionOps;
import app.lambdas.CollectionUtils;
import numeric.IntSteps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PairTable {
    public final ArrayList rows = new ArrayList();

    // Pairs each value with its index and stores the pairs as one row.
    public final void addPairs(final Collection collection) {
        // The indices step from 0 to size − 1 by 1. A collection holding 5.0 and 7.0 therefore
        // gives points (0, 5.0) and (1, 7.0).
        final Collection indices = (Collection) CollectionOps.toList(new IntSteps(0, collection.size() - 1, 1));
        final ArrayList rows = this.rows;
        final Iterable indexIterable = (Iterable) indices;
        final Iterator indexIterator = indexIterable.iterator();
        final Iterable valueIterable = (Iterable) collection;
        final Iterator valueIterator = valueIterable.iterator();
        // Capacity is the smaller of the two sizes, with 10 used for either one that
        // CollectionUtils.sizeOrDefault cannot size.
        final ArrayList pairs = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(indexIterable, 10), CollectionUtils.sizeOrDefault(valueIterable, 10)));
        // The loop stops when either side runs out. Each value must be a Number, or the cast
        // throws. Every call appends exactly one new row.
        while (indexIterator.hasNext() && valueIterator.hasNext()) {
            final Object index = indexIterator.next();
            final Number value = (Number) valueIterator.next();
            pairs.add(new DoublePoint((Number) index, value));
        }
        rows.add(pairs);
    }
}
