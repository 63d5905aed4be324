/*
 * Frame timing record that adds a total duration and an overrun, both in nanoseconds, to the
 * fields of FrameDataBase. Equality, hashing and the string form are extended to cover the two
 * added fields.
 */
package app.jank;

import hashing.LongHashing;

import java.util.ArrayList;

public final class FrameData extends FrameDataBase {
    public long frameDurationTotalNanos;
    public long frameOverrunNanos;

    public FrameData(ArrayList<FrameTimes> arrayList) {
        super(arrayList);
    }

    @Override // app.jank.FrameDataBase
    public final boolean equals(Object obj) {
        // Both the base fields and the two added fields must match.
        if (!(obj instanceof FrameData) || !super.equals(obj)) {
            return false;
        }
        FrameData frameData = (FrameData) obj;
        return this.frameDurationTotalNanos == frameData.frameDurationTotalNanos && this.frameOverrunNanos == frameData.frameOverrunNanos;
    }

    @Override // app.jank.FrameDataBase
    public final int hashCode() {
        // The base hash and the total-duration hash are each multiplied by 31 before the overrun
        // hash is added. For example, base 1, duration hash 2 and overrun hash 3 give 31 + 62 + 3
        // = 96.
        int iHashCode = (super.hashCode() * 31) + (LongHashing.hash(this.frameDurationTotalNanos) * 31);
        return iHashCode + LongHashing.hash(this.frameOverrunNanos);
    }

    @Override // app.jank.FrameDataBase
    public final String toString() {
        // Prints the base fields first, then the two added ones, then the list of frame states.
        long j = this.frameStartNanos;
        long j2 = this.frameDurationUiNanos;
        long j3 = this.frameDurationCpuNanos;
        long j4 = this.frameDurationTotalNanos;
        long j5 = this.frameOverrunNanos;
        boolean z = this.isJank;
        ArrayList<FrameTimes> arrayList = this.states;
        StringBuilder sbM = new StringBuilder("FrameData(frameStartNanos=");
        sbM.append(j);
        sbM.append(", frameDurationUiNanos=");
        sbM.append(j2);
        sbM.append(", frameDurationCpuNanos=");
        sbM.append(j3);
        sbM.append(", frameDurationTotalNanos=");
        sbM.append(j4);
        sbM.append(", frameOverrunNanos=");
        sbM.append(j5);
        sbM.append(", isJank=");
        sbM.append(z);
        sbM.append(", states=");
        sbM.append(arrayList);
        sbM.append(")");
        return sbM.toString();
    }
}
