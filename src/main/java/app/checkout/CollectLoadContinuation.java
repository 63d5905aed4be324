/*
 * Saved frame for MappingCollector.emit; on resumption it keeps the value in result and re-enters
 * emit with itself.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;
import app.flow.mapper.MappingCollector;

public final class CollectLoadContinuation extends c_2 {
    public int label;
    public Object result;
    public final MappingCollector flow;

    public CollectLoadContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumed call; the state number stays below it.
        this.label = Integer.MIN_VALUE | this.label;
        return this.flow.emit(null, this);
    }
}
