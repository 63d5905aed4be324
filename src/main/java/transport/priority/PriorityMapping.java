/*
 * Maps each Priority to an int code and back. The static block fills the forward map and then
 * derives the reverse SparseArray from it, so the two always hold the same three pairs. For
 * example, toValue(VERY_LOW) returns 1 and fromValue(1) returns VERY_LOW.
 */
package transport.priority;

import datatransport.Priority;

import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.StringUtils;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // Builds the reverse table from the forward map's entries, so a pair added to the forward
        // map is also added in the reverse direction.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Reached for any Priority without an entry, null included, since HashMap.get returns null
        // in both cases.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int i) {
        Priority priority = valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        // Thrown for any int other than 0, 1 or 2, for example fromValue(5).
        throw new IllegalArgumentException(StringUtils.appendValue(i, "Unknown Priority for value "));
    }
}
