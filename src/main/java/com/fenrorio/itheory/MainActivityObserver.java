/*
 * Coroutine body that consumes a pending route. When the string state is non-empty it navigates to
 * that route, then calls updateState on the view model's pending value with an empty string.
 * create copies the navigator, activity and state into a fresh instance, and invoke runs that body
 * once with Unit.
 */
package com.fenrorio.itheory;

public final class MainActivityObserver extends coroutine2.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.main.AppNavigator updater;
    public final MainActivity activity;
    public final androidx.compose.runtime.State valueState;

    public MainActivityObserver(app.main.AppNavigator navigator, MainActivity mainActivity, androidx.compose.runtime.State mutableStateHolder, kotlin.coroutines.Continuation continuation) {
        super(
                2,
                continuation
        );
        this.updater = navigator;
        this.activity = mainActivity;
        this.valueState = mutableStateHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.State valueState = this.valueState;
        MainActivityObserver mainActivityObserver = new MainActivityObserver(
                this.updater,
                this.activity,
                valueState,
                continuation
        );
        return mainActivityObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainActivityObserver mainActivityObserver = (MainActivityObserver) create(
                (kotlinx.coroutines.CoroutineScope) obj,
                (kotlin.coroutines.Continuation) obj2
        );
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned.
        mainActivityObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        util.ResultKt.throwOnFailure(obj);
        String str = (String) this.valueState.getValue();
        // Null and empty strings both skip navigation and the reset.
        if (str != null && str.length() != 0) {
            // The route comes from the state read just above, not from the view model's pending
            // value.
            this.updater.navigateToRoute(str);
            kotlinx.coroutines.flow.MutableStateFlow sink = this.activity.getViewModel().getPendingValue();
            // The reset comes only after navigation; if navigateToRoute throws, the pending value
            // stays as it was.
            TheoryViewModelKt.updateState(sink, null, "");
        }
        return kotlin.Unit.INSTANCE;
    }
}
