/*
 * Suspended-call state for LocalRepository.getLocalQuestions, resumed on the owner it was built
 * with.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunMContinuation extends ContinuationImpl {
    public final LocalRepository owner;
    public Object result;
    public int label;

    public RunMContinuation(LocalRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value and sets the top bit of label, then calls getLocalQuestions(this),
     * which takes no other argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getLocalQuestions(this);
    }
}
