/*
 * Read handle on a cache entry. Closing it gives back its share of the entry's openCount.
 */
package app.disk;

import tasks.TaskRunner;

import java.io.Closeable;

public final class Snapshot implements Closeable {
    public boolean closed;
    public final DiskLruCache cache;
    public final Editor entry;

    public Snapshot(DiskLruCache diskLruCache, Editor editor) {
        this.cache = diskLruCache;
        this.entry = editor;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // A second close has no effect, so openCount drops at most once per snapshot.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskLruCache diskLruCache = this.cache;
        synchronized (diskLruCache) {
            Editor editor = this.entry;
            int i = editor.openCount - 1;
            editor.openCount = i;
            // The last snapshot to close removes an entry that was marked for removal while it was
            // being read. This runs under the cache lock.
            if (i == 0 && editor.dropTarget) {
                TaskRunner taskRunner = DiskLruCache.cleanupQueue;
                diskLruCache.removeEntry(editor);
            }
        }
    }
}
