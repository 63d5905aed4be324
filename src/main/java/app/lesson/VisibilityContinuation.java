/*
 * Holds the resumed result and label for a suspended FlowMappingCollector.emit call. On resume it
 * stores the result, sets the sign bit of label, and calls emit again with null and itself.
 */
package app.lesson;

import kotlin.coroutines.Continuation;
import app.flow.mapper.FlowMappingCollector;

import coroutine2.ContinuationImpl;

public final class VisibilityContinuation extends ContinuationImpl {
    public final FlowMappingCollector collector;
    public Object result;
    public int label;

    public VisibilityContinuation(FlowMappingCollector flowMapping, Continuation continuation) {
        super(continuation);
        this.collector = flowMapping;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
