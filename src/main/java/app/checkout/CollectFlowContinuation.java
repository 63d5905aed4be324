/*
 * Saved frame for a suspended FlowMappingCollector.emit call, which it re-enters with itself after
 * storing the resumed value.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;
import app.flow.mapper.FlowMappingCollector;

public final class CollectFlowContinuation extends c_2 {
    public int label;
    public Object result;
    public final FlowMappingCollector flow;

    public CollectFlowContinuation(FlowMappingCollector flowMappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing the sign bit flags a resumed call without changing the state number below it.
        this.label = Integer.MIN_VALUE | this.label;
        return this.flow.emit(null, this);
    }
}
