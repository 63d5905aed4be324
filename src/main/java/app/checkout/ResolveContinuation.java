/*
 * Saved frame for FlowProvider.provide; resuming stores the value and calls provide again with
 * this frame as its only argument.
 */
package app.checkout;

import Gb.c_2;

public final class ResolveContinuation extends c_2 {
    public int label;
    public final FlowProvider owner;
    public Object saved;
    public Object value;

    public ResolveContinuation(FlowProvider owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks a resumed call and keeps the state in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.provide(this);
    }
}
