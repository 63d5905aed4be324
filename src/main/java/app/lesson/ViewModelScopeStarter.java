package app.lesson;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineHelpers;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine2.SuspendLambda;

import kotlin.Unit;

import results.ResultChecks;

/**
 * A two-argument suspend lambda tied to a TestViewModel. invoke builds a fresh copy through create
 * for the given scope and continuation, then runs its body. The body launches
 * SessionRefreshCoroutine in the view model's viewModelScope and returns Unit at once, without
 * waiting for that coroutine.
 */
public final class ViewModelScopeStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TestViewModel owner;

    public ViewModelScopeStarter(TestViewModel testViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = testViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewModelScopeStarter(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ViewModelScopeStarter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this frame was resumed with a failure, so nothing is launched after an
        // error.
        ResultChecks.throwOnFailure(obj);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.owner);
        // The new coroutine runs in viewModelScope, not in the caller's scope. It is cancelled
        // when the view model is cleared rather than when this lambda's caller is cancelled.
        CoroutineHelpers.launch(viewModelScope, null, null, new SessionRefreshCoroutine(this.owner, (Continuation) null), 3);
        return Unit.INSTANCE;
    }
}
