/*
 * Holds the state of one cache key: two clean file paths and their temporary counterparts,
 * per-file lengths, and flags for readability and pending removal. It also holds the current
 * writer and a count of open snapshots. newSnapshot hands out a Snapshot only when the entry is
 * readable, not being written, not marked for removal, and all its clean files still exist.
 * Snapshot.close later takes back the count.
 */
package app.disk;

import okio.Path;

import pipeline.SnapshotWriter;

import java.io.IOException;
import java.util.ArrayList;

public final class Editor {
    public final DiskLruCache cache;
    public final ArrayList cleanFiles;
    public SnapshotWriter currentSnapshotWriter;
    public final ArrayList dirtyFiles;
    public boolean dropTarget;
    public final String key;
    public final long[] lengths;
    public int openCount;
    public boolean readable;

    public Editor(DiskLruCache diskLruCache, String str) {
        this.cache = diskLruCache;
        this.key = str;
        diskLruCache.getClass();
        // Each key has two files, so lengths and both path lists have two slots.
        this.lengths = new long[2];
        diskLruCache.getClass();
        this.cleanFiles = new ArrayList(2);
        diskLruCache.getClass();
        this.dirtyFiles = new ArrayList(2);
        // For key abc, the paths are abc.0, abc.0.tmp, abc.1 and abc.1.tmp in the cache directory.
        // setLength rewinds the builder to "abc." after each pass.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        diskLruCache.getClass();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final Snapshot newSnapshot() {
        DiskLruCache diskLruCache = this.cache;
        if (!this.readable) {
            return null;
        }
        if (this.currentSnapshotWriter != null || this.dropTarget) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // A missing clean file removes the whole entry. Any IOException from the removal is
            // ignored, and null is returned either way.
            if (!diskLruCache.fileSystem.exists((Path) arrayList.get(i))) {
                try {
                    // removeEntry may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    diskLruCache.removeEntry(this);
                } catch (IOException unused) {
                }
                return null;
            }
        }
        // Each snapshot adds one to openCount, and closing that snapshot subtracts it again.
        this.openCount++;
        return new Snapshot(diskLruCache, this);
    }
}
