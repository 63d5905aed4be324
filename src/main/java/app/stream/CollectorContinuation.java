/*
 * Continuation frame for a suspended FlowSource.emit call: on resume it stores the result, sets
 * the top bit of label, and re-enters emit with a null value and itself.
 */
package app.stream;

public final class CollectorContinuation extends coroutine2.ContinuationImpl {
    public Object result;
    public int label;
    public FlowSource owner;
    public Object savedCollector;
    public final FlowSource flow;

    public CollectorContinuation(FlowSource flowSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
