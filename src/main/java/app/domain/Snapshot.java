/*
 * An immutable record of bounds, item list, wrapped span metadata and a label.
 */
package app.domain;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class Snapshot {
    public static final int defaultValue;
    public final Bounds settings;
    public final List items;
    public final SnapshotWrapper meta;
    public final String label;

    static {
        defaultValue = 0;
        // An empty unmodifiable list is created at class load and discarded.
        DesugarCollections.unmodifiableList(new ArrayList<>());
    }

    public Snapshot(final Bounds settings, final List items, final SnapshotWrapper meta, final String label) {
        this.settings = settings;
        this.items = items;
        this.meta = meta;
        this.label = label;
    }
}
