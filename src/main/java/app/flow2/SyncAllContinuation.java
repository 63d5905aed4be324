/*
 * Suspension state for LocalRepository.syncAll. invokeSuspend saves the result it resumes with,
 * sets label's sign bit so syncAll sees a resume, and re-enters syncAll with this object.
 */
package app.flow2;

import coroutine2.ContinuationImpl;

public final class SyncAllContinuation extends ContinuationImpl {
    public final LocalRepository outer;
    public LocalRepository source;
    public Object result;
    public int label;

    public SyncAllContinuation(LocalRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncAll(this);
    }
}
