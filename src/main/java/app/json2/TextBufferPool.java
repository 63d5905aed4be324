/*
 * Hands out byte and char buffers for four slot types. A cached array is reused when it is big
 * enough; otherwise a new one is allocated.
 */
package app.json2;

/**
 * Reusable byte and char buffers, one slot per buffer type.
 */
public final class TextBufferPool {
    public final static int[] byteBufferSizes = {8000, 8000, 2000, 2000};
    public final static int[] charBufferSizes = {4000, 4000, 200, 200};
    public final byte[][] byteBuffers = new byte[4][];
    public final char[][] charBuffers = new char[4][];

    public final byte[] allocByteBuffer(int type) {
        int len = byteBufferSizes[type];
        if (len <= 0) len = 0;
        byte[][] buffers = byteBuffers;
        byte[] buf = buffers[type];
        if ((buf != null) && (buf.length >= len)) {
            // Emptying the slot keeps the same array from being handed to two callers.
            buffers[type] = null;
        } else {
            buf = new byte[len];
        }
        return buf;
    }

    public final char[] allocCharBuffer(int type, int minSize) {
        int size = charBufferSizes[type];
        // minSize is raised to the slot default, so a type 2 request for 50 chars gets at least
        // 200. A type outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        if (minSize < size) {
            minSize = size;
        }
        char[][] buffers = charBuffers;
        char[] buf = buffers[type];
        if ((buf != null) && (buf.length >= minSize)) {
            buffers[type] = null;
        } else {
            buf = new char[minSize];
        }
        return buf;
    }
}
