/*
 * Suspend function of user data and a flag that maps them to a screen state: Loading when the flag
 * is true, otherwise UserDataSuccess wrapping the data.
 */
package com.fenrorio.itheory;

import app.model.UserData;

public final class ConditionalMapLambda extends coroutine2.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public boolean flag;
    public UserData input;

    public ConditionalMapLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(
                arity,
                continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UserData userData = (UserData) obj;
        // A null flag throws NullPointerException on unboxing.
        boolean booleanValue = (Boolean) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // Each call builds a fresh instance, so concurrent calls never share the input or flag
        // fields.
        ConditionalMapLambda lambda = new ConditionalMapLambda(3, continuation);
        lambda.input = userData;
        lambda.flag = booleanValue;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        util.ResultKt.throwOnFailure(obj);
        UserData userData = this.input;
        // The flag wins over the data: with the flag true, even non-null data yields Loading, and
        // the data is used only when the flag is false.
        if (this.flag) {
            return Loading.INSTANCE;
        }
        return new UserDataSuccess(userData);
    }
}
