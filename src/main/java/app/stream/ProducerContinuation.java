/*
 * Continuation frame for a suspended ProducerFlow.emit call: on resume it stores the result, sets
 * the top bit of label, and re-enters emit with a null value and itself.
 */
package app.stream;

public final class ProducerContinuation extends coroutine2.ContinuationImpl {
    public Object result;
    public int label;
    public final ProducerFlow flow;

    public ProducerContinuation(ProducerFlow producerFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = producerFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
