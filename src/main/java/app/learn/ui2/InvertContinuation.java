/*
 * Continuation for FlowMappingCollector.emit. Resuming stores the result, sets the sign bit of
 * label and calls emit again with a null value and this continuation.
 */
package app.learn.ui2;

import app.flow.mapper.FlowMappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvertContinuation extends ContinuationImpl {
    public final FlowMappingCollector $flagEnabled;
    public int label;
    public Object result;

    public InvertContinuation(FlowMappingCollector flowMappingCollector, Continuation continuation) {
        super(continuation);
        this.$flagEnabled = flowMappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so emit can tell it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.$flagEnabled.emit(null, this);
    }
}
