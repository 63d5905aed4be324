/*
 * A coroutine body that copies the owner's message into a TextValue and stores it in the state
 * holder, finishing at once with Unit. invoke builds a fresh job through create, which carries
 * over owner and holder with the new continuation, then runs it.
 */
package app.voucher;

import app.runtime.MutableStateHolder;

import app.text.TextValue;

import app.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import app.result.ResultKt;

import app.base.Unit;

public final class StateUpdateJob extends SuspendLambda implements Function2 {
    public final VoucherOwner owner;
    public final MutableStateHolder stateHolder;

    public StateUpdateJob(VoucherOwner owner, MutableStateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object x, Continuation y) {
        return new StateUpdateJob(owner, stateHolder, y);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        return ((StateUpdateJob) this.create((CoroutineScope) x, (Continuation) y)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object x) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any state changes.
        ResultKt.throwOnFailure(x);
        // The owner must be an EmptyState, or the cast throws ClassCastException.
        String successTitle = ((EmptyState) owner).message;
        TextValue value = new TextValue(successTitle, 6, 0L);
        stateHolder.setValue(value);
        return Unit.INSTANCE;
    }
}
