/*
 * Suspension state for UserDataRepository.syncRequest, with fields source and request for the
 * pause. invokeSuspend stores the resumed result, sets label's sign bit to mark a resume, and
 * re-enters syncRequest with itself.
 */
package app.flow2;

import coroutine2.ContinuationImpl;
import sync.SyncRequest;
import room.UserDataRepository;

public final class SyncRequestContinuation extends ContinuationImpl {
    public final UserDataRepository outer;
    public UserDataRepository source;
    public SyncRequest request;
    public Object result;
    public int label;

    public SyncRequestContinuation(UserDataRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncRequest(null, this);
    }
}
