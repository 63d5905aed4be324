/*
 * Coroutine body, started with a scope, that opens the app-update dialog through the navigator
 * when a boolean state is true. create copies the navigator and state into a fresh instance,
 * invoke runs that instance's body once with Unit, and invokeSuspend reads the state only at that
 * moment, so a later change to it needs a new launch to take effect.
 */
package com.fenrorio.itheory;

import app.content.query.AppUtils;

public final class AppUpdateDialogLambda extends coroutine2.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.main.AppNavigator action;
    public final androidx.compose.runtime.State flagState;

    public AppUpdateDialogLambda(kotlin.coroutines.Continuation continuation, app.main.AppNavigator action, androidx.compose.runtime.State flagState) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(
                2,
                continuation
        );
        this.action = action;
        this.flagState = flagState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AppUpdateDialogLambda(
                continuation,
                this.action,
                this.flagState
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppUpdateDialogLambda appUpdateDialogLambda = (AppUpdateDialogLambda)
                create(
                        (kotlinx.coroutines.CoroutineScope) obj,
                        (kotlin.coroutines.Continuation) obj2
                );
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        appUpdateDialogLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        util.ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean; a null value throws NullPointerException when
        // unboxed.
        if (((Boolean) this.flagState.getValue()).booleanValue()) {
            // The route is the DIALOG route with type set to APPUPDATE; how the pair is encoded is
            // left to AppUtils.buildDeepLink.
            String route = AppUtils.buildDeepLink(
                    deeplink.DeepLinkTarget.DIALOG,
                    new kotlin.Pair(
                            "type",
                            "APPUPDATE"
                    )
            );
            // A false state does nothing and still returns Unit.
            this.action.navigateToDeeplink(route);
        }
        return kotlin.Unit.INSTANCE;
    }
}
