/*
 * Holds a version, a compressed flag, a payload and a header as final fields; the constructor
 * stores both arrays without copying them.
 */
package app.creator;

public final class EncodedBlock {
   public final boolean compressed;
    public final byte[] payload;
    public final byte[] header;
    public final int version;

    public EncodedBlock(int version, boolean compressed, byte[] payload, byte[] header) {
        this.version = version;
        this.compressed = compressed;
        this.payload = payload;
        this.header = header;
    }
}
