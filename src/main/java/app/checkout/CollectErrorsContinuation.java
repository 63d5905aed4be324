/*
 * Saved frame for ProductFilterFlow.emit; on resumption it stores the value in result and calls
 * emit again with itself.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;

public final class CollectErrorsContinuation extends c_2 {
    public int label;
    public final ProductFilterFlow owner;
    public Object result;

    public CollectErrorsContinuation(ProductFilterFlow productFilterFlow, Continuation continuation) {
        super(continuation);
        this.owner = productFilterFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set marks a resumption; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
