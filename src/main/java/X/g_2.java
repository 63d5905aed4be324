/*
 * Subclass of ArrayMap that only forwards an initial capacity.
 */
package X;

import androidx.collection.ArrayMap;

/** androidx.collection.ArrayMap. */
public class g_2<K, V> extends ArrayMap<K, V> {
    public g_2(int capacity) {
        super(capacity);
    }
}
