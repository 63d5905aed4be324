/*
 * Coroutine body that navigates to the deep link held in a string state when that string is
 * non-null and non-empty. create copies the navigator and state into a fresh instance, and invoke
 * runs that body once with Unit; the body never suspends.
 */
package com.fenrorio.itheory;

public final class ValueSubmitLambda extends coroutine2.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.main.AppNavigator sink;
    public final androidx.compose.runtime.State valueState;

    public ValueSubmitLambda(kotlin.coroutines.Continuation continuation, app.main.AppNavigator navigator, androidx.compose.runtime.State state) {
        super(
                2,
                continuation
        );
        this.sink = navigator;
        this.valueState = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ValueSubmitLambda(
                continuation,
                this.sink,
                this.valueState
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueSubmitLambda valueSubmitLambda = (ValueSubmitLambda)
                create(
                        (kotlinx.coroutines.CoroutineScope) obj,
                        (kotlin.coroutines.Continuation) obj2
                );
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        valueSubmitLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        util.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.State state = this.valueState;
        // The value is read once per run, so a change to the state after this point affects only
        // the next launch.
        String str = (String) state.getValue();
        // Null and empty strings skip navigation, but a string of only spaces is still passed to
        // navigateToDeeplink.
        if (str != null && str.length() != 0) {
            this.sink.navigateToDeeplink(str);
        }
        return kotlin.Unit.INSTANCE;
    }
}
