/*
 * A static Java entry to Kotlin's enumEntries, which turns an enum's values array into an
 * EnumEntries list. The private constructor prevents instances.
 */
package enumsupport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** kotlin.enums.EnumEntriesKt: entriesOf is enumEntries, the list view of an enum's values. */
public final class DialogLogger {
    private DialogLogger() {
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
