/*
 * Sizes a disk cache as a share of the total space on the file system that holds its directory,
 * clamps that size between the minimum and maximum, then builds a CacheHandle with it.
 */
package app.disk;

import okio.FileSystem;
import okio.Path;

import android.os.StatFs;

import scheduling.IoContext;

import java.io.File;

import util.RuntimeHelpers;

public final class CacheBuilder {
    public IoContext cleanupScope;
    public Path directory;
    public FileSystem fileSystem;
    public long maximumSize;
    public long minimumSize;
    public double maxSizeRatio;

    public final CacheHandle build() {
        Path path = this.directory;
        // A null directory ends in an IllegalStateException instead of a handle.
        if (path != null) {
            long j = 0;
            // With a ratio of 0 or less, the size limit stays 0.
            if (this.maxSizeRatio > 0.0d) {
                try {
                    File file = path.toFile();
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // For example, a ratio of 0.02 on a 64 GB volume gives about 1.28 GB, which
                    // coerceIn then clamps into [minimumSize, maximumSize].
                    j = RuntimeHelpers.coerceIn((long) (this.maxSizeRatio * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minimumSize, this.maximumSize);
                } catch (Exception e) {
                    // If creating the directory or reading StatFs fails, the minimum size is used.
                    j = this.minimumSize;
                }
            }
            return new CacheHandle(j, this.fileSystem, path, this.cleanupScope);
        }
        throw new IllegalStateException("directory == null".toString());
    }
}
