/*
 * Suspended-call state for LocalRepository.getLocalQuestion, resumed on the owner it was built
 * with.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunUAltContinuation extends ContinuationImpl {
    public final LocalRepository owner;
    public Object result;
    public int label;

    public RunUAltContinuation(LocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value, sets the top bit of label, and calls getLocalQuestion again with
     * null and this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getLocalQuestion(null, this);
    }
}
