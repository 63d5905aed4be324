/*
 * Gives callers a raw ArrayMap presized to capacity; because it is raw, its keys and values are
 * unchecked.
 */
package maps;

import androidx.collection.ArrayMap;

/**
 * androidx.collection.ArrayMap from a row's code to the list of its related rows, as the content
 * DAO's relation reads collect it: the lists are put as they come and filled by the DAO.
 */
@SuppressWarnings("rawtypes")
public final class StringListMap extends ArrayMap {
    public StringListMap(int capacity) {
        super(capacity);
    }
}
