/*
 * Reads an InputStream to its end into one byte array. Data goes into a queue of chunks that grow
 * in size and is then joined by concatChunks into an array of exactly the number of bytes read.
 * The total is capped at 2147483639 bytes. If the stream still has data at the cap, an
 * OutOfMemoryError is thrown.
 */
package util.bytes;

import app.achievements.NumberUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new DefaultStream();
    }

    public static byte[] readFully(InputStream inputStream) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk size is min(8192, max(128, 0)) = 128.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int i = 0;
        while (true) {
            int i2 = i;
            while (i2 < 2147483639) {
                // Shrinks the last chunk so the running total i2 never passes the cap.
                int min2 = Math.min(min, 2147483639 - i2);
                byte[] bArr = new byte[min2];
                arrayDeque.add(bArr);
                int i3 = 0;
                while (i3 < min2) {
                    int read = inputStream.read(bArr, i3, min2 - i3);
                    // At end of stream, i2 counts every byte read. The last chunk may be only
                    // partly filled, and concatChunks copies just those i2 bytes. Chunk sizes grow
                    // 128, 512, 2048, 8192, 16384, and so on.
                    if (read == -1) {
                        return concatChunks(arrayDeque, i2);
                    }
                    i3 += read;
                    i2 += read;
                }
                // grow the next chunk faster while chunks are still small
                min = NumberUtils.saturatedCast(((long) min) * ((long) (min < 4096 ? 4 : 2)));
            }
            // Once the cap is reached, a one-byte probe tells an input of exactly the cap size
            // (read returns -1) from one that is larger.
            if (inputStream.read() == -1) {
                return concatChunks(arrayDeque, 2147483639);
            }
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }

    /**
     * Joins the queued chunks into an array of length i. If the first chunk is exactly i long, it
     * is returned without copying. Otherwise it is widened with copyOf, and later chunks fill the
     * rest in order. Bytes past i in the last chunk are dropped. An empty queue yields an empty
     * array.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> deque, int i) {
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] remove = deque.remove();
        if (remove.length == i) {
            return remove;
        }
        int length = i - remove.length;
        byte[] copyOf = Arrays.copyOf(remove, i);
        while (length > 0) {
            byte[] remove2 = deque.remove();
            int min = Math.min(length, remove2.length);
            System.arraycopy(remove2, 0, copyOf, i - length, min);
            length -= min;
        }
        return copyOf;
    }
}
