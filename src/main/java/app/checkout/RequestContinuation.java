/*
 * Saved frame for RequestHandler.handle; on resumption it stores the value and calls handle again
 * with a null argument and this frame, keeping the License in request across the suspension.
 */
package app.checkout;

import kotlin.coroutines.Continuation;
import Gb.c_2;
import app.model.License;

public final class RequestContinuation extends c_2 {
    public int label;
    public final RequestHandler owner;
    public License request;
    public Object result;
    public Object saved;
    public Object value;

    public RequestContinuation(RequestHandler continuation, Continuation continuation2) {
        super(continuation2);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags the resumption; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
