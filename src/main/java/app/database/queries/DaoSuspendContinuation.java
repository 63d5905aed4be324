/*
 * Carries the state of a suspended call that resumes through ResultKt.runSuspending, passing
 * itself as the continuation.
 */
package app.database.queries;

import util.ResultKt;

// -----------------------------------------------------------------------------
// Continuation subclasses
// -----------------------------------------------------------------------------
public final class DaoSuspendContinuation extends Gb.c_2 {

    public Object owner;
    public Object result;
    public int state;
    public Object snapshot;
    public long timestamp;

    public DaoSuspendContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // By the time runSuspending is re-entered, the OR has set only the sign bit, so a state of
        // 2 arrives as 0x80000002 with its low bits intact.
        return ResultKt.runSuspending(null, null, this);
    }
}
