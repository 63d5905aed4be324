/*
 * Holds the suspended state of AppUpdateHelper.awaitUpdateInfo between resumptions: result keeps
 * the value it resumes with and label tracks progress.
 */
package app.callback2;

import kotlin.coroutines.Continuation;
import app.ui2.AppUpdateHelper;
import coroutine2.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(final Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption before control re-enters awaitUpdateInfo with
        // this same state object.
        this.label |= Integer.MIN_VALUE;
        return AppUpdateHelper.awaitUpdateInfo(null, this);
    }
}
