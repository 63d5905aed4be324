/*
 * Suspended-call state for UserDataRepository.setFlag. The fields flag and source are only
 * declared here.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import room.UserDataRepository;

public final class RunSContinuation extends ContinuationImpl {
    public final UserDataRepository owner;
    public Object result;
    public int label;
    public boolean flag;
    public UserDataRepository source;

    public RunSContinuation(UserDataRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Calls setFlag again with a literal false, not the saved flag field, after storing the
     * resumed value and setting the top bit of label.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.setFlag(false, this);
    }
}
