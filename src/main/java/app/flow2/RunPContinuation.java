/*
 * Suspended-call state for UserDataRepository.saveKey. The fields source and key are only declared
 * here, and saveKey is left to fill them.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.UserDataRepository;

public final class RunPContinuation extends ContinuationImpl {
    public final UserDataRepository owner;
    public Object result;
    public int label;
    public UserDataRepository source;
    public String key;

    public RunPContinuation(UserDataRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, sets the top bit of label, and calls saveKey again with null and
     * this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.saveKey(null, this);
    }
}
