/*
 * Resumption frame for the owner's queryDetails suspend function; its fields keep the repository,
 * lock handle and intermediate result alive between suspension points.
 */
package app.billing;

import app.billing.ui.ScreenConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryProductsContinuation extends ContinuationImpl {
    public ScreenConfig repo;
    public Object result;
    public sync.LockHandle productList;
    public Object state;
    public final ScreenConfig owner;
    public int label;

    public QueryProductsContinuation(ScreenConfig screenConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = screenConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The sign bit marks a resumption; queryDetails is re-entered with a null first argument
        // and reads its progress from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryDetails(null, this);
    }
}
