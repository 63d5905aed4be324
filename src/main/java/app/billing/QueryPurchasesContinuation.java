/*
 * Resumption frame for the owner's loadProductDetails suspend function, keeping the repository and
 * last result between suspension points.
 */
package app.billing;

import app.billing.ui.ScreenConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryPurchasesContinuation extends ContinuationImpl {
    public ScreenConfig repo;
    public Object result;
    public int label;
    public final ScreenConfig owner;

    public QueryPurchasesContinuation(ScreenConfig screenConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = screenConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so loadProductDetails continues its state machine from
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProductDetails(this);
    }
}
