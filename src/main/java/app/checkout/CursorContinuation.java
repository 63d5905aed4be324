/*
 * Saved frame for a suspended call to a on the V_2 it was built with; resuming stores the value
 * and calls a(null, this).
 */
package app.checkout;

import E0.V_2;
import kotlin.coroutines.Continuation;
import Gb.c_2;

public final class CursorContinuation extends c_2 {
    public int label;
    public V_2 cursor;
    public final V_2 owner;
    public Object value;

    public CursorContinuation(V_2 continuation, Continuation continuation2) {
        super(continuation2);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit set flags the resumption; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
