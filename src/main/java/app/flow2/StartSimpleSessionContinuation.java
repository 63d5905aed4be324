/*
 * Suspension state for SessionManager.startSimpleSession, with a source field and a LocalTest in
 * state. invokeSuspend saves the result it resumes with, sets label's sign bit to flag a resume,
 * and re-enters startSimpleSession with itself.
 */
package app.flow2;

import app.test.model.LocalTest;
import coroutine2.ContinuationImpl;

public final class StartSimpleSessionContinuation extends ContinuationImpl {
    public final SessionManager outer;
    public SessionManager source;
    public LocalTest state;
    public Object result;
    public int label;

    public StartSimpleSessionContinuation(SessionManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.startSimpleSession(null, null, null, this);
    }
}
