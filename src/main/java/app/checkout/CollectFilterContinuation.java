/*
 * Saved frame for FlowMappingCollector.emit; resuming saves the value and re-enters emit with a
 * null item and this frame.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;
import app.flow.mapper.FlowMappingCollector;

public final class CollectFilterContinuation extends c_2 {
    public int label;
    public Object result;
    public final FlowMappingCollector flow;

    public CollectFilterContinuation(FlowMappingCollector flowMappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The state number stays in the low bits while the sign bit marks resumption.
        this.label = Integer.MIN_VALUE | this.label;
        return this.flow.emit(null, this);
    }
}
