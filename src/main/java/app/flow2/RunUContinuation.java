/*
 * Suspended-call state for UserDataRepository.update, resumed on its fixed owner.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.UserDataRepository;

public final class RunUContinuation extends ContinuationImpl {
    public final UserDataRepository owner;
    public Object result;
    public int label;

    public RunUContinuation(UserDataRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value in result, sets the top bit of label, and calls update again with
     * null and this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.update(null, this);
    }
}
