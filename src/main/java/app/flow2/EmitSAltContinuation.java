/*
 * Suspended-call state for FlowMappingCollector.emit, whose invokeSuspend resumes the call on the
 * owner given at construction.
 */
package app.flow2;

import app.flow.mapper.FlowMappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitSAltContinuation extends ContinuationImpl {
    public final FlowMappingCollector owner;
    public Object result;
    public int label;

    public EmitSAltContinuation(FlowMappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value in result and sets the top bit of label before calling
     * owner.emit(null, this).
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
