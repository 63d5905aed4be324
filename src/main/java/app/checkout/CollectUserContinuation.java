/*
 * Saved frame for FlowMappingCollector.emit; on resumption it keeps the value and calls emit again
 * with a null item and itself.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;
import app.flow.mapper.FlowMappingCollector;

public final class CollectUserContinuation extends c_2 {
    public int label;
    public Object result;
    public final FlowMappingCollector flow;

    public CollectUserContinuation(FlowMappingCollector flowMappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE marks a resumed call and keeps the state number.
        this.label = Integer.MIN_VALUE | this.label;
        return this.flow.emit(null, this);
    }
}
