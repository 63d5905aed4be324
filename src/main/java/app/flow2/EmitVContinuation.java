/*
 * Suspended-call state for QuestionCodeFlow.emit, resumed on the owner it was built with.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitVContinuation extends ContinuationImpl {
    public final QuestionCodeFlow owner;
    public Object result;
    public int label;

    public EmitVContinuation(QuestionCodeFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label, and calls emit again with null and
     * this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
