/*
 * Suspension state for LocalRepository.insertAction, with fields source, flag, key and value for
 * the pause. invokeSuspend keeps the resumed result, sets label's sign bit to mark a resume, and
 * re-enters insertAction with itself.
 */
package app.flow2;

import coroutine2.ContinuationImpl;

public final class InsertActionContinuation extends ContinuationImpl {
    public final LocalRepository outer;
    public LocalRepository source;
    public boolean flag;
    public String key;
    public String value;
    public Object result;
    public int label;

    public InsertActionContinuation(LocalRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.insertAction(null, false, null, this);
    }
}
