/*
 * Saved frame for a suspended CodeFlowCollector.emit call; resuming stores the value and re-enters
 * emit with this frame.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;
import app.flow.CodeFlowCollector;

public final class CollectDeltaContinuation extends c_2 {
    public int label;
    public Object result;
    public final CodeFlowCollector flow;

    public CollectDeltaContinuation(CodeFlowCollector continuation, Continuation continuation2) {
        super(continuation2);
        this.flow = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumed call, keeping the state number below it.
        this.label = Integer.MIN_VALUE | this.label;
        return this.flow.emit(null, this);
    }
}
