/*
 * Coroutine body that navigates through the navigator's NavController with navigateWithFlag(false,
 * 3), but only when the enabled state is true; otherwise it does nothing. create copies the
 * captured navigator and state into a fresh instance. invoke runs that instance straight through,
 * and invokeSuspend never suspends.
 */
package app.learn.ui2;

import app.navigation2.AppNavigator;

import common.CursorColumns;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import util.RuntimeHelpers;

public final class ApplyFlagsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $enabled$delegate;
    public final AppNavigator repository;

    public ApplyFlagsJob(AppNavigator appNavigator, State mutableStateHolder, Continuation continuation) {
        super(2, continuation);
        this.repository = appNavigator;
        this.$enabled$delegate = mutableStateHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyFlagsJob(this.repository, this.$enabled$delegate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ApplyFlagsJob applyFlagsJob = (ApplyFlagsJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyFlagsJob.invokeSuspend(unit);
        // The result of invokeSuspend is dropped, and Unit is returned whatever it gave.
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(obj);
        State delegate = this.$enabled$delegate;
        // The state is read when the coroutine runs, not when it is created, so a change made in
        // between is seen.
        if (((Boolean) delegate.getValue()).booleanValue()) {
            CursorColumns.navigateWithFlag(this.repository.getNavController(), false, 3);
        }
        return Unit.INSTANCE;
    }
}
