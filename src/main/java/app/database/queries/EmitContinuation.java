/*
 * Resumes a suspended FlowCollectorAdapter.emit call: it stores the result, flags state, and
 * re-enters emit with a null value and itself.
 */
package app.database.queries;

import app.flow.FlowCollectorAdapter;

public final class EmitContinuation extends Gb.c_2 {

    /**
     * The adapter whose emit is re-entered on each resume.
     */
    public final FlowCollectorAdapter collector;
    public int state;
    public Object result;

    public EmitContinuation(FlowCollectorAdapter flowCollectorAdapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering emit
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
