/*
 * Holds two byte arrays by reference, so callers share and may mutate them.
 */
package crypto.pair;

public final class BytePair {
    public final byte[] primary;
    public final byte[] secondary;

    public BytePair(byte[] primary, byte[] secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
