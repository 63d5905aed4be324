/*
 * Suspension state for UserDataRepository.fetchProfile, with fields source and key kept across the
 * pause. invokeSuspend saves the resumed result, sets the sign bit of label to mark resumption,
 * and re-enters fetchProfile with itself.
 */
package app.flow2;

import coroutine2.ContinuationImpl;
import room.UserDataRepository;

public final class FetchProfileContinuation extends ContinuationImpl {
    public final UserDataRepository outer;
    public UserDataRepository source;
    public String key;
    public Object result;
    public int label;

    public FetchProfileContinuation(UserDataRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchProfile(null, this);
    }
}
