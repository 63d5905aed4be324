/*
 * Pool of reusable buffer allocations, bounded by a target total size. Lowering the target through
 * setTargetSize trims the pool at once; raising it does not. Both methods synchronize on the
 * allocator.
 */
package media.loader;

import util.MediaUtil;

import java.util.Arrays;

public final class BufferAllocator {

    public int targetSize;

    public int usedCount;
    public final boolean autoTrim;
    public final int allocationLength;
    public int availableCount;

    public BufferAllocation[] available;

    public BufferAllocator() {
        autoTrim = true;
        allocationLength = 65536;
        availableCount = 0;
        available = new BufferAllocation[100];
    }

    public final synchronized void setTargetSize(int targetSize) {
        boolean z = targetSize < this.targetSize;
        this.targetSize = targetSize;
        if (z) {
            trim();
        }
    }

    // Drops pooled allocations beyond what the target size still needs.
    public final synchronized void trim() {
        // Example: a 200000-byte target with 65536-byte allocations gives a ceiling of 4; with 1
        // in use, at most 3 stay pooled. The result never goes below 0.
        int iMax = Math.max(0, MediaUtil.ceilDivide(this.targetSize, this.allocationLength) - this.usedCount);
        int i = this.availableCount;
        if (iMax >= i) {
            return;
        }
        // Nulling the dropped slots releases their references.
        Arrays.fill(this.available, iMax, i, null);
        this.availableCount = iMax;
    }
}
