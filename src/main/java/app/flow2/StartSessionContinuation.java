/*
 * Suspension state for SessionManager.startSession, with a source field and a LocalTest in state.
 * invokeSuspend records the resumed result, sets label's sign bit as a resume marker, and calls
 * startSession again with this object.
 */
package app.flow2;

import app.test.model.LocalTest;
import coroutine2.ContinuationImpl;

public final class StartSessionContinuation extends ContinuationImpl {
    public final SessionManager outer;
    public SessionManager source;
    public LocalTest state;
    public Object result;
    public int label;

    public StartSessionContinuation(SessionManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.startSession(null, null, null, 0, this);
    }
}
