/*
 * Suspended-call state for QuestionDao.countQuestions, resumed on its fixed owner.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunWContinuation extends ContinuationImpl {
    public final QuestionDao owner;
    public Object result;
    public int label;

    public RunWContinuation(QuestionDao owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value and sets the top bit of label before calling countQuestions(this),
     * which takes no other argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.countQuestions(this);
    }
}
