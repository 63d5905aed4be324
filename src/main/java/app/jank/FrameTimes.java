/*
 * Mutable record of one frame state, with its start time and duration in nanoseconds.
 */
package app.jank;

public final class FrameTimes {
    public long durationNanos;
    public FrameState frameState;
    public long startNanos;
}
