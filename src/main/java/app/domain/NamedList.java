/*
 * An immutable name with a list of values.
 */
package app.domain;

import app.holder.TaggedHolder;

import java.util.List;

public final class NamedList {
    public static final int flags;
    public final String name;
    public final List values;

    static {
        flags = 0;
        // A TaggedHolder tag set is built at class load and its result is discarded.
        new TaggedHolder((byte) 0, 18).createTagSet();
    }

    public NamedList(final String name, final List values) {
        this.name = name;
        this.values = values;
    }
}
