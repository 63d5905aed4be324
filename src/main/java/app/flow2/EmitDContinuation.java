/*
 * Keeps the state of a suspended FlowCollectorAdapter.emit call, with a collector slot that only
 * emit fills, so the call can resume on its owner.
 */
package app.flow2;

import app.flow.FlowCollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitDContinuation extends ContinuationImpl {
    public final FlowCollectorAdapter owner;
    public Object result;
    public int label;
    public FlowCollector collector;

    public EmitDContinuation(FlowCollectorAdapter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label, then calls owner.emit(null, this).
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
