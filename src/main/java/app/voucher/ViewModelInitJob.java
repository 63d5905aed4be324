/*
 * A coroutine body that, when run, launches EmitViewModelFlowsCoroutine for the stored view model
 * and then returns Unit. invoke builds a new job through create with the given continuation and
 * runs it at once.
 */
package app.voucher;

import app.coroutines.CoroutineHelpers;
import app.coroutines.CoroutineScope;

import androidx.lifecycle.Z_2;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import app.result.ResultKt;

import app.base.Unit;

public final class ViewModelInitJob extends SuspendLambda implements Function2 {
    public final NotesViewModel viewModel;

    public ViewModelInitJob(NotesViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new ViewModelInitJob(viewModel, cont);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewModelInitJob) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is launched.
        ResultKt.throwOnFailure(obj);
        NotesViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // The first argument is Z_2.k(viewModel), the new coroutine gets a null continuation, and
        // this body returns once launch returns.
        CoroutineHelpers.launch(Z_2.k(viewModel), null, null, new EmitViewModelFlowsCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
