/*
 * Suspended-call state for SessionManager.mapSessionResult, resumed on the owner it was built
 * with.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeDContinuation extends ContinuationImpl {
    public final SessionManager owner;
    public Object result;
    public int label;

    public InvokeDContinuation(SessionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value, sets the top bit of label, and calls mapSessionResult again with a
     * null argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.mapSessionResult(null, this);
    }
}
