/*
 * Suspension state for UserDataRepository.updateFlag, with fields source and flag for the pause.
 * invokeSuspend records the resumed result, sets the sign bit of label to mark resumption, and
 * re-enters updateFlag with itself.
 */
package app.flow2;

import coroutine2.ContinuationImpl;
import room.UserDataRepository;

public final class UpdateFlagContinuation extends ContinuationImpl {
    public final UserDataRepository outer;
    public UserDataRepository source;
    public boolean flag;
    public Object result;
    public int label;

    public UpdateFlagContinuation(UserDataRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateFlag(false, this);
    }
}
