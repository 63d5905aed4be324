package app.voucher;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.ContinuationImpl;

import app.flow.FlowCollector;

/**
 * Continuation for a suspended {@link FlowCollector#emit} call.
 */
public final class EmitContinuation extends ContinuationImpl {
    public EmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    public final FlowCollector collector;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value and the flag set below must be stored before emit is re-entered with
        // this same continuation.
        this.result = obj;
        // The sign bit marks a resumed call
        this.flags |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
