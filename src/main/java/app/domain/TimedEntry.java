/*
 * An immutable payload with the long timestamp it belongs to.
 */
package app.domain;

import app.ui2.TypedBuilder;

public final class TimedEntry {
    public final long timestamp;
    public final EntryPayload payload;

    static {
        // A TypedBuilder of type 2 is built once at class load and its result is discarded.
        new TypedBuilder(2).build();
    }

    public TimedEntry(final long timestamp, final EntryPayload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
