/*
 * Resume state for a suspending emit on CodeFlowCollector. invokeSuspend stores the resumed
 * result, sets the top bit of state, and re-enters emit with a null value and this continuation.
 */
package app.content.query;

import app.flow.CodeFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final CodeFlowCollector flow;
    public Object result;
    public int state;

    public FlowEmitContinuation(CodeFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return flow.emit(null, this);
    }
}
