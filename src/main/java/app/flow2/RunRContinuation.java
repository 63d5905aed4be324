/*
 * Suspended-call state for UserDataRepository.loadState. The StoredValue field source is only
 * declared here, and loadState is left to fill it.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.UserDataRepository;
import store.StoredValue;

public final class RunRContinuation extends ContinuationImpl {
    public final UserDataRepository owner;
    public Object result;
    public int label;
    public StoredValue source;

    public RunRContinuation(UserDataRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Records the resumed value and sets the top bit of label before calling loadState(this),
     * which takes no other argument.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadState(this);
    }
}
