/*
 * Bridges a task's success and failure listeners to a suspended coroutine. A success value resumes
 * the continuation as is. A failure is wrapped by Results.createFailure, and the continuation
 * resumes with that failure result.
 */
package app.callback2;

import kotlinx.coroutines.CancellableContinuation;
import result.ResultFailure;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import util.Results;

public final class CallbackAdapter implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final CancellableContinuation continuation;

    public CallbackAdapter(final CancellableContinuation continuation, final int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void onFailure(final Exception ex) {
        // Both branches build and resume with the same failure, so kind only selects which branch
        // runs, not what the coroutine receives.
        switch (this.kind) {
            case 1: {
                final ResultFailure failure = Results.createFailure(ex);
                this.continuation.resumeWith(failure);
                return;
            }
            default: {
                final ResultFailure failure = Results.createFailure(ex);
                this.continuation.resumeWith(failure);
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        this.continuation.resumeWith(o);
    }
}
