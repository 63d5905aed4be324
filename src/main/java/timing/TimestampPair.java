/*
 * Holds a start and end time that callers may overwrite freely after construction.
 */
package timing;

public final class TimestampPair {
    public long startTime;
    public long endTime;

    public TimestampPair() {
        // -9223372036854775807L marks a timestamp that is not set
        startTime = -9223372036854775807L;
        endTime = -9223372036854775807L;
    }

    public TimestampPair(int i, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Both times stay at Java's default 0, not the unset marker.
     */
    public TimestampPair(int i) {
    }
}
