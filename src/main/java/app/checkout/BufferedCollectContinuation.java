/*
 * Saved frame for a suspended CodeFlowCollector.emit call: on resumption it stores the resumed
 * value and calls emit again with this frame.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;
import app.flow.CodeFlowCollector;
import kotlinx.coroutines.flow.FlowCollector;

public final class BufferedCollectContinuation extends c_2 {
    public FlowCollector collector;
    public int label;
    public final CodeFlowCollector owner;
    public Object result;

    public BufferedCollectContinuation(CodeFlowCollector continuation, Continuation continuation2) {
        super(continuation2);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption while the low bits keep the state, so label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
