/*
 * Suspension state for LocalRepository.syncTests, with a ScoreUser, a list and tempValue as fields
 * for the pause. invokeSuspend saves the resumed result, sets label's sign bit as a resume marker,
 * and re-enters syncTests with itself.
 */
package app.flow2;

import app.model.ScoreUser;
import coroutine2.ContinuationImpl;

import java.util.List;

public final class SyncTestsContinuation extends ContinuationImpl {
    public final LocalRepository outer;
    public ScoreUser source;
    public List list;
    public Object tempValue;
    public Object result;
    public int label;

    public SyncTestsContinuation(LocalRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncTests(this);
    }
}
