/*
 * Gives each thread its own TextBuffer, held by a soft reference in charRecyclers and rebuilt when
 * it is missing or has been cleared by the garbage collector. encodeUtf8 resets that buffer's
 * Utf8Buffer and fills its segments with the string's UTF-8 bytes, writing a backslash escape for
 * each ASCII char whose escape code is nonzero. The local segment and offset mirror the
 * Utf8Buffer's state. trackingRecycler is BufferTracker.INSTANCE only when the system property is
 * "true", and null otherwise.
 */
package app.json2;

import app.jsonio.CharTypes;
import app.jsonio.TextBuffer;

import com.google.android.gms.internal.measurement.C_2;

import java.lang.ref.SoftReference;

/**
 * Keeps one {@link TextBuffer} per thread behind a soft reference for reuse.
 */
public abstract class ThreadBufferHolder {
    public final static C_2 trackingRecycler = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers")) ?
            BufferTracker.INSTANCE : null;
    public final static ThreadLocal byteRecyclers = new ThreadLocal();
    public final static ThreadLocal charRecyclers = new ThreadLocal();

    public static TextBuffer currentPool() {
        ThreadLocal recyclers = charRecyclers;
        TextBuffer pool = null;
        // A null ref means this thread has no buffer yet; a ref whose get returns null has been
        // cleared.
        SoftReference ref = (SoftReference) recyclers.get();
        if (ref != null) {
            pool = (TextBuffer) ref.get();
        }
        if (pool == null) {
            pool = new TextBuffer();
            recyclers.set(new SoftReference(pool));
        }
        return pool;
    }

    /**
     * Encodes the string as UTF-8, escaping the characters that JSON requires.
     *
     * @return the encoded bytes
     */
    public static byte[] encodeUtf8(String str) {
        final TextBuffer pool = currentPool();
        // The Utf8Buffer is created lazily, then reused by later calls on this thread and reset at
        // the start of each one.
        Utf8Buffer buf = pool.byteBuilder;
        if (buf == null) {
            buf = new Utf8Buffer(null);
            pool.byteBuilder = buf;
        }

        final int len = str.length();
        buf.reset();
        byte[] byteBuffer = buf.currentSegment;
        int index = 0;
        int offset = 0;

        outer:
        while (index < len) {
            int[] escCodes = CharTypes.escapeCodes;
            while (true) {
                char c = str.charAt(index);
                // Because of the c > 127 test, escCodes is only looked up for chars up to 127.
                if ((c > '\u007f') || (escCodes[c] != 0)) {
                    if (offset >= byteBuffer.length) {
                        buf.finishCurrentSegment();
                        byteBuffer = buf.currentSegment;
                        offset = 0;
                    }

                    int next = index + 1;
                    int ch = str.charAt(index);
                    if (ch <= 127) {
                        int escape = escCodes[ch];
                        // The local offset is written into the buffer before append, and offset
                        // and segment are read back afterwards, because append may start a new
                        // segment.
                        buf.currentLength = offset;
                        buf.append(92);
                        if (escape < 0) {
                            buf.append(117);
                            byte[] hex = TextBuffer.hexBytes;
                            if (ch > 255) {
                                buf.append(hex[ch >> 12]);
                                buf.append(hex[ch >> 8 & 0xf]);
                                ch &= 0xff;
                            } else {
                                buf.append(48);
                                buf.append(48);
                            }
                            buf.append(hex[ch >> 4]);
                            buf.append(hex[ch & 0xf]);
                        } else {
                            // A positive code is written as the byte after the backslash.
                            buf.append((byte) escape);
                        }

                        offset = buf.currentLength;
                        byteBuffer = buf.currentSegment;
                    } else {
                        int pos;
                        int lastByte;
                        // Two bytes: 'é' (233) gives 0xC3 then 0xA9.
                        if (ch <= 2047) {
                            pos = offset + 1;
                            byteBuffer[offset] = (byte) (ch >> 6 | 0xc0);
                            lastByte = ch & 0x3f | 0x80;
                        } else if (ch >= 55296 && ch <= 57343) {
                            // A low surrogate with no high one before it, or a high surrogate at
                            // the end of the string, is passed to reportIllegalChar.
                            if (ch > 56319) {
                                TextBuffer.reportIllegalChar(ch);
                                throw null;
                            }

                            if (next >= len) {
                                TextBuffer.reportIllegalChar(ch);
                                throw null;
                            }

                            // The pair takes two chars, so index moves past both and next is set
                            // to match at the end of this branch. U+1F600 gives 0xF0 0x9F 0x98
                            // 0x80.
                            index += 2;
                            int codePoint = TextBuffer.combineSurrogates(ch, str.charAt(next));
                            if (codePoint > 1114111) {
                                TextBuffer.reportIllegalChar(codePoint);
                                throw null;
                            }

                            int pos2 = offset + 1;
                            byteBuffer[offset] = (byte) (codePoint >> 18 | 0xf0);
                            // Each byte after the first checks for room and moves to a new segment
                            // when the current one is full.
                            if (pos2 >= byteBuffer.length) {
                                buf.finishCurrentSegment();
                                byteBuffer = buf.currentSegment;
                                pos2 = 0;
                            }

                            int pos3 = pos2 + 1;
                            byteBuffer[pos2] = (byte) (codePoint >> 12 & 0x3f | 0x80);
                            if (pos3 >= byteBuffer.length) {
                                buf.finishCurrentSegment();
                                byteBuffer = buf.currentSegment;
                                pos3 = 0;
                            }

                            pos = pos3 + 1;
                            byteBuffer[pos3] = (byte) (codePoint >> 6 & 0x3f | 0x80);
                            lastByte = codePoint & 0x3f | 0x80;
                            next = index;
                        } else {
                            // Three bytes for the rest of the range: '€' (0x20AC) gives 0xE2 0x82
                            // 0xAC.
                            int pos2 = offset + 1;
                            byteBuffer[offset] = (byte) (ch >> 12 | 0xe0);
                            if (pos2 >= byteBuffer.length) {
                                buf.finishCurrentSegment();
                                byteBuffer = buf.currentSegment;
                                pos2 = 0;
                            }

                            pos = pos2 + 1;
                            byteBuffer[pos2] = (byte) (ch >> 6 & 0x3f | 0x80);
                            lastByte = ch & 0x3f | 0x80;
                        }

                        if (pos >= byteBuffer.length) {
                            buf.finishCurrentSegment();
                            byteBuffer = buf.currentSegment;
                            pos = 0;
                        }

                        offset = pos + 1;
                        byteBuffer[pos] = (byte) lastByte;
                    }

                    index = next;
                    continue outer;
                }

                // Fast path: each plain ASCII char becomes one byte, and the inner loop continues
                // until a char needs escaping or multi-byte encoding.
                if (offset >= byteBuffer.length) {
                    buf.finishCurrentSegment();
                    byteBuffer = buf.currentSegment;
                    offset = 0;
                }

                int nextOffset = offset + 1;
                byteBuffer[offset] = (byte) c;
                // At the end of the string the offset is committed and both loops end.
                if (++index >= len) {
                    offset = nextOffset;
                    break;
                }

                offset = nextOffset;
            }
            break;
        }

        // The final offset becomes the length; an empty string skips the loop and passes length 0.
        Utf8Buffer result = pool.byteBuilder;
        result.currentLength = offset;
        return result.toByteArray();
    }
}
