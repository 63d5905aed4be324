/*
 * Implements a two-argument suspend lambda that stores its incoming value into a Compose
 * MutableState. invoke() creates a fresh copy bound to the given value and continuation, then runs
 * invokeSuspend on it. invokeSuspend never suspends and only writes the value, so each invocation
 * completes synchronously and returns Unit.
 */
package com.fenrorio.itheory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutineimpl.SuspendingLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import results.ResultChecks;
import androidx.compose.runtime.MutableState;

/** Coroutine body that writes the received value into the given state. */
public final class StateValueSetterCoroutine extends SuspendingLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public Object value;

    public StateValueSetterCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        // A new instance per call keeps each invocation's value apart from the template lambda and
        // from other calls.
        StateValueSetterCoroutine stateValueSetterCoroutine = new StateValueSetterCoroutine(this.state, continuation);
        stateValueSetterCoroutine.value = obj;
        return stateValueSetterCoroutine;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // The first argument must be a TheoryMarker, otherwise this cast throws
        // ClassCastException.
        StateValueSetterCoroutine coroutine = (StateValueSetterCoroutine) create((TheoryMarker) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        TheoryMarker theoryMarker = (TheoryMarker) this.value;
        int i10 = MainActivity.DEFAULT_INDEX;
        // Writing the state notifies Compose, so composables reading it recompose with the new
        // marker.
        this.state.setValue(theoryMarker);
        return Unit.INSTANCE;
    }
}
