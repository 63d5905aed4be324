/*
 * Suspended-call state for UserDataRepository.applyTarget. The fields source and target are only
 * declared here, and applyTarget is left to fill them.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.UserDataRepository;
import target.TargetValue;

public final class RunVContinuation extends ContinuationImpl {
    public final UserDataRepository owner;
    public Object result;
    public int label;
    public UserDataRepository source;
    public TargetValue target;

    public RunVContinuation(UserDataRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value, sets the top bit of label, and calls applyTarget again with null
     * and this.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.applyTarget(null, this);
    }
}
