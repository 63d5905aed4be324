/*
 * Holds the resumed result and label for a suspended MappingCollector.emit call. On resume it
 * stores the result, sets the sign bit of label, and calls emit again with itself as the
 * continuation.
 */
package app.lesson;

import kotlin.coroutines.Continuation;
import app.flow.mapper.MappingCollector;

import coroutine2.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(MappingCollector coroutine, Continuation continuation) {
        super(continuation);
        this.collector = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
