/*
 * Suspension state for MappingCollector.emit. On resumption it saves the incoming value, flags
 * label with its sign bit so emit knows it is resuming, and re-enters emit passing itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import app.flow.mapper.MappingCollector;
import coroutine2.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector outer;
    public Object value;
    public int label;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.outer = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
