/*
 * Resumption frame for the owner's acquireLock suspend function, holding its saved lock handle,
 * last result and state label across suspensions.
 */
package app.billing;

import app.billing.ui.ScreenConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumePurchaseContinuation extends ContinuationImpl {
    public sync.LockHandle productList;
    public Object result;
    public int label;
    public final ScreenConfig owner;

    public ConsumePurchaseContinuation(ScreenConfig screenConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = screenConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so acquireLock continues its state machine from this
        // frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquireLock(this);
    }
}
