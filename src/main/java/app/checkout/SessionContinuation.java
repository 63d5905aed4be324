/*
 * Saved frame for ProgressTracker.track; on resumption it keeps the value and calls track again
 * with this frame.
 */
package app.checkout;

import Gb.c_2;
import app.runtime2.ProgressTracker;

public final class SessionContinuation extends c_2 {
    public int label;
    public final ProgressTracker owner;
    /**
     * Second ProgressTracker slot, separate from the final owner.
     */
    public ProgressTracker session;
    public Object value;

    public SessionContinuation(ProgressTracker owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit set flags the resumption; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.track(this);
    }
}
