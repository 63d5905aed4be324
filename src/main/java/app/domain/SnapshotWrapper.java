/*
 * Wraps a single Span as snapshot metadata.
 */
package app.domain;

public final class SnapshotWrapper {
    public final Span inner;

    public SnapshotWrapper(final Span inner) {
        this.inner = inner;
    }
}
