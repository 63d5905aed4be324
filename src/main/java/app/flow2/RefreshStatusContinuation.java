/*
 * Suspension state for UserDataRepository.refreshStatus. invokeSuspend records the result it
 * resumes with, sets the sign bit of label to tell refreshStatus it is resuming, and calls it
 * again with this object.
 */
package app.flow2;

import coroutine2.ContinuationImpl;
import room.UserDataRepository;

public final class RefreshStatusContinuation extends ContinuationImpl {
    public final UserDataRepository outer;
    public UserDataRepository source;
    public Object result;
    public int label;

    public RefreshStatusContinuation(UserDataRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshStatus(false, this);
    }
}
