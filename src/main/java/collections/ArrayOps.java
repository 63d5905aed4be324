/*
 * Exposes Kotlin's asList to Java as a fixed-size view that writes through to the array.
 */
package collections;

import java.util.List;

/** kotlin.collections.ArraysKt: asList is the list view of an array. */
public final class ArrayOps {
    private ArrayOps() {
    }

    public static <T> List<T> asList(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
