/*
 * Closeable whose close only closes the wrapped Snapshot.
 */
package app.disk;

import java.io.Closeable;

public final class SnapshotCloser implements Closeable {
    public final Snapshot snapshot;

    public SnapshotCloser(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.snapshot.close();
    }
}
