/*
 * Coroutine body that acknowledges one Play purchase. It reads the purchase token and wraps it in
 * a ParamsHolder, then passes it with a completion callback to the PlayBillingGateway held by the
 * ScreenConfig. It finishes in a single step without suspending.
 */
package app.billing;

import kotlinx.coroutines.CoroutineScope;

import app.billing.ui.ScreenConfig;

import kotlin.coroutines.Continuation;

import billing.PlayBillingGateway;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import runtime.KotlinSupport;

import com.android.billingclient.api.Purchase;

public final class AcknowledgePurchaseContinuation extends SuspendLambda implements Function2 {
    public final ScreenConfig repository;
    public final Purchase purchase;

    public AcknowledgePurchaseContinuation(ScreenConfig screenConfig, Purchase purchase, Continuation continuation) {
        super(2, continuation);
        this.repository = screenConfig;
        this.purchase = purchase;
    }

    /**
     * Builds a fresh instance bound to the same config and purchase, so each launch gets its own
     * state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AcknowledgePurchaseContinuation(this.repository, this.purchase, continuation);
    }

    /**
     * Creates the body and runs it at once; the scope argument is not stored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AcknowledgePurchaseContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this step resumed with is a failure, before any billing work
        // starts.
        KotlinSupport.throwOnFailure(obj);
        // The gateway is read from the config's jankListener field, so that field must hold a
        // PlayBillingGateway or the cast fails.
        PlayBillingGateway billingGateway = (PlayBillingGateway) this.repository.jankListener;
        Purchase purchase = this.purchase;
        String purchaseToken = purchase.getPurchaseToken();
        // A null token ends in IllegalArgumentException, so acknowledge is never called without
        // one.
        if (purchaseToken != null) {
            app.adapter.ParamsHolder params = new app.adapter.ParamsHolder(4);
            params.token = purchaseToken;
            billingGateway.acknowledge(params, new com.google.firebase.crashlytics.internal.common.i_2(purchase, 16));
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Purchase token must be set");
    }
}
