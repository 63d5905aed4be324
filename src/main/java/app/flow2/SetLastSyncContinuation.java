/*
 * Suspension state for SessionManager.setLastSync, with fields source and delay for the pause.
 * invokeSuspend stores the resumed result, sets label's sign bit to mark resumption, and re-enters
 * setLastSync with itself.
 */
package app.flow2;

import coroutine2.ContinuationImpl;

public final class SetLastSyncContinuation extends ContinuationImpl {
    public final SessionManager outer;
    public SessionManager source;
    public long delay;
    public Object result;
    public int label;

    public SetLastSyncContinuation(SessionManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.setLastSync(0L, this);
    }
}
