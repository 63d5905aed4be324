/*
 * Suspended-call state for QuestionDao.findSetsByCodeString, resumed on its fixed owner.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunWAltContinuation extends ContinuationImpl {
    public final QuestionDao owner;
    public Object result;
    public int label;

    public RunWAltContinuation(QuestionDao owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Records the resumed value, sets the top bit of label, and calls again with null and this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.findSetsByCodeString(null, this);
    }
}
