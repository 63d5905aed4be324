/*
 * Continuation state for a suspended call inside FlowMappingCollector.emit. When resumed, it
 * stores the resumed value in result, flags label, and calls emit again with a null value and
 * itself.
 */
package app.license;

import app.flow.mapper.FlowMappingCollector;

import coroutines.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class SingleValueContinuation extends ContinuationBase {
    public Object result;

    public int label;

    public final FlowMappingCollector collector;

    public SingleValueContinuation(FlowMappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
