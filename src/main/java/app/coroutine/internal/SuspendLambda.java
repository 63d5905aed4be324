/*
 * Gives Java suspend lambdas an app-package base for the Kotlin runtime's SuspendLambda; arity is
 * the lambda's parameter count, passed to super along with completion.
 */
package app.coroutine.internal;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.SuspendLambda, for the Java suspend lambdas that extend it. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
