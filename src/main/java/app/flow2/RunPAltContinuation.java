/*
 * Suspended-call state for LocalRepository.getInfo, resumed on its fixed owner.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunPAltContinuation extends ContinuationImpl {
    public final LocalRepository owner;
    public Object result;
    public int label;

    public RunPAltContinuation(LocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value and sets the top bit of label before calling getInfo(this), which
     * takes no other argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getInfo(this);
    }
}
