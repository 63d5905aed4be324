/*
 * Suspended-call state for LocalRepository.getActions, resumed on its fixed owner.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunQContinuation extends ContinuationImpl {
    public final LocalRepository owner;
    public Object result;
    public int label;

    public RunQContinuation(LocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value, sets the top bit of label, and calls getActions again with null, 0
     * and this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getActions(null, 0, this);
    }
}
