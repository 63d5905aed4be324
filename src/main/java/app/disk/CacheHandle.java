/*
 * Pairs the file system with a DiskLruCache built on the given size limit, directory and cleanup
 * context.
 */
package app.disk;

import okio.FileSystem;
import okio.Path;

import scheduling.IoContext;

public final class CacheHandle {
    public final FileSystem fileSystem;
    public final DiskLruCache lruCache;

    public CacheHandle(long j, FileSystem fileSystem, Path path, IoContext ioContext) {
        this.fileSystem = fileSystem;
        this.lruCache = new DiskLruCache(j, fileSystem, path, ioContext);
    }
}
