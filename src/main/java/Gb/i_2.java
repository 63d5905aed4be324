/*
 * Exposes the suspend lambda base constructor, which takes the lambda's arity and its completion,
 * to Java subclasses.
 */
package Gb;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.SuspendLambda, for the Java suspend lambdas that extend it. */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
