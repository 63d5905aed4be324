/*
 * Saved frame for LocationFetcher.runLocked; resuming stores the value in result and calls
 * runLocked again with this frame, keeping an a_2 in stream across the suspension.
 */
package app.checkout;

import Gb.c_2;
import hc.a_2;

public final class StreamContinuation extends c_2 {
    public int label;
    public final LocationFetcher owner;
    public a_2 stream;
    public Object result;
    public Object value;

    public StreamContinuation(LocationFetcher owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption; the state stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLocked(this);
    }
}
