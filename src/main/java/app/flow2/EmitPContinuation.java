/*
 * Suspended-call state for FlowMappingCollector.emit, resumed on the owner given at construction.
 */
package app.flow2;

import app.flow.mapper.FlowMappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitPContinuation extends ContinuationImpl {
    public final FlowMappingCollector owner;
    public Object result;
    public int label;

    public EmitPContinuation(FlowMappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label, and calls emit again with null and
     * this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
