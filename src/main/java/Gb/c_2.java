/*
 * Opens the coroutine continuation base class to Java state machines by exposing its constructor,
 * which takes the completion to resume.
 */
package Gb;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl, for the Java state machines that extend it. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
