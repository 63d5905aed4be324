/*
 * Forwards arity, the number of parameters the lambda takes, and its completion continuation to
 * Kotlin's SuspendLambda constructor unchanged.
 */
package coroutineimpl;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.SuspendLambda, for the Java suspend lambdas that extend it. */
public abstract class SuspendingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendingLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
